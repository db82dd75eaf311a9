// Stand-in for the runtime that this app imports, which no registry serves: written from the app's calls.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/** Reads JSON text into Lists (java.util.List) and Maps (java.util.Map). */
public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    public List NextArray() throws JSONException {
        List list = new List();
        list.setObject((java.util.List<Object>) convert(new JSONTokener(text).nextValue()));
        return list;
    }

    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONArray) {
            JSONArray a = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < a.length(); i++) list.add(convert(a.get(i)));
            return list;
        }
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            // Nested objects become HashMaps here, so their key order is lost, unlike the
            // runtime's Map, which keeps keys in the order they were added.
            HashMap<Object, Object> map = new HashMap<Object, Object>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String k = keys.next();
                map.put(k, convert(o.get(k)));
            }
            return map;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
