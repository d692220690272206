package d.a;

import java.util.Comparator;
import java.util.List;

/**
 * Static overloads of a that only forward to j, q, h and m.
 */
public final class g extends q
{
	/**
	 * Forwards to j.a with the index unchanged.
	 */
	public static <T> int a(Iterable<? extends T> _this, int index)
	{
		return j.a(_this, index);
	}
	
	public static <T> T a(Iterable<? extends T> _this)
	{
		return q.a(_this);
	}
	
	public static <T> List<T> a(T value)
	{
		return h.a(value);
	}
	
	public static <T> void a(List<T> _this, Comparator<? super T> comparator)
	{
		m.a(_this, comparator);
	}
}
