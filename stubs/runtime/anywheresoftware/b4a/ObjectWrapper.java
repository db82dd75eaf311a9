// Stand-in for the B4A runtime, which no registry serves: written from the calls of this app.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();

    void setObject(T object);
}
