// Stand-in for the B4A runtime, which no registry serves: written from the calls of this app.
package anywheresoftware.b4a;

/** A screen that takes menu items added by its code. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
