// Stand-in for the expandable layout library, which no registry serves: told when a section opens or closes.
package iammert.com.expandablelib;

import android.view.View;

public interface ExpandCollapseListener {

    interface ExpandListener<P> {
        void onExpanded(int position, P parent, View view);
    }

    interface CollapseListener<P> {
        void onCollapsed(int position, P parent, View view);
    }
}
