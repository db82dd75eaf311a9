// Stand-in for the runtime that this app imports, which no registry serves: written from the app's calls.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        Intent intent = new Intent(action);
        if (uri != null && uri.length() > 0 && !"null".equals(uri)) intent.setData(Uri.parse(uri));
        setObject(intent);
    }

    public void PutExtra(String name, Object value) {
        if (value instanceof Boolean) getObject().putExtra(name, (Boolean) value);
        else if (value instanceof Integer) getObject().putExtra(name, (Integer) value);
        else if (value instanceof String) getObject().putExtra(name, (String) value);
        else getObject().putExtra(name, (Serializable) value);
    }
}
