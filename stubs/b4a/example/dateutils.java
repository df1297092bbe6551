// Stand-in for the DateUtils library module (b4a.example.dateutils): the app only runs its process globals, no subs.
package b4a.example;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
