package d.a;

import java.util.Comparator;
import java.util.List;

/**
 * Static overloads of a that only forward to kotlin.collections.CollectionsKt.
 */
public final class g
{
	/**
	 * Forwards to collectionSizeOrDefault with the index unchanged.
	 */
	public static <T> int a(Iterable<? extends T> _this, int index)
	{
		return kotlin.collections.CollectionsKt.collectionSizeOrDefault(_this, index);
	}
	
	public static <T> T a(Iterable<? extends T> _this)
	{
		return kotlin.collections.CollectionsKt.first(_this);
	}
	
	public static <T> List<T> a(T value)
	{
		return kotlin.collections.CollectionsKt.listOf(value);
	}
	
	public static <T> void a(List<T> _this, Comparator<? super T> comparator)
	{
		kotlin.collections.CollectionsKt.sortWith(_this, comparator);
	}
}
