// Stand-in for the runtime that this app imports, which no registry serves: written from the app's calls.
package anywheresoftware.b4a;

/** A screen that takes menu items added by its code. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
