// Stand-in for the runtime that this app imports, which no registry serves: written from the app's calls.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/** A list of two-line items with a bitmap; a click raises <event>_itemclick(position, first line). */
public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Object[]> items = new ArrayList<Object[]>();
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position)[0];
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Object[] item = items.get(position);
            LinearLayout row = new LinearLayout(parent.getContext());
            ImageView icon = new ImageView(parent.getContext());
            icon.setImageBitmap((Bitmap) item[2]);
            row.addView(icon, new LinearLayout.LayoutParams(96, 96));
            LinearLayout lines = new LinearLayout(parent.getContext());
            lines.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < 2; i++) {
                TextView t = new TextView(parent.getContext());
                t.setText((CharSequence) item[i]);
                lines.addView(t);
            }
            row.addView(lines);
            return row;
        }
    };

    @Override
    public void bind(final BA ba, ListView view, String eventName) {
        super.bind(ba, view, eventName);
        view.setAdapter(adapter);
        final Object sender = this;
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ba.raiseEvent(sender, ListViewWrapper.this.eventName + "_itemclick", position, adapter.getItem(position));
            }
        });
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void AddTwoLinesAndBitmap(CharSequence line1, CharSequence line2, Bitmap bitmap) {
        items.add(new Object[]{line1, line2, bitmap});
        adapter.notifyDataSetChanged();
    }

    public int getSize() {
        return items.size();
    }
}
