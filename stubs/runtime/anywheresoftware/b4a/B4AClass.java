// Stand-in for the runtime that this app imports, which no registry serves: written from the app's calls.
package anywheresoftware.b4a;

/** A class module instance: its subs run through its own BA. */
public interface B4AClass {
    BA getActivityBA();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public BA getActivityBA() {
            BA a = ba == null ? null : ba.activityBA();
            return a == null ? ba : a;
        }
    }
}
