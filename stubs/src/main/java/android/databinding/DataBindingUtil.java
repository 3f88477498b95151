// Stands in for the data-binding runtime's android.databinding.DataBindingUtil (com.android.databinding:library,
// not available here): setContentView sets the layout and returns the binding class named after it.
package android.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        // activity_video_list -> ActivityVideoListBinding
        String entry = activity.getResources().getResourceEntryName(layoutId);
        StringBuilder name = new StringBuilder();
        for (String part : entry.split("_")) {
            if (part.length() > 0) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        name.append("Binding");

        // Unlike the library, which uses its generated mapper, this finds the class only from the
        // layout's resource name, so renamed binding classes fail.
        String className = activity.getPackageName() + ".databinding." + name;
        try {
            Class<?> bindingClass = Class.forName(className, true, activity.getClassLoader());
            return (T) bindingClass.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot bind layout " + entry + " with " + className, e);
        }
    }
}
