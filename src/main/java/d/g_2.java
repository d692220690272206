package d;

public final class g_2
{
	private g_2()
	{
	}
	
	/**
	 * Computed once when the class initializes, and fixed for the life of the class loader.
	 */
	public static final boolean a = g_2.class.desiredAssertionStatus();
	public static final g_2 b = new g_2();
}
