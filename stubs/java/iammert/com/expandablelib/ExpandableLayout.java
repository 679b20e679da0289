// Stand-in for the expandable layout library, which no registry serves: a vertical list of
// sections, each a parent row from app:parentLayout and its children from app:childLayout, drawn by
// the Renderer; a tap on a parent row shows or hides its children and tells the listeners.
package iammert.com.expandablelib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {

    public interface Renderer<P, C> {
        void renderParent(View view, P model, boolean isExpanded, int parentPosition);

        void renderChild(View view, C model, int parentPosition, int childPosition);
    }

    private final int parentLayout;
    private final int childLayout;
    private Renderer renderer;
    private ExpandCollapseListener.ExpandListener expandListener;
    private ExpandCollapseListener.CollapseListener collapseListener;
    private int sectionCount;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        parentLayout = a.getResourceId(R.styleable.ExpandableLayout_parentLayout, 0);
        childLayout = a.getResourceId(R.styleable.ExpandableLayout_childLayout, 0);
        a.recycle();
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public void setExpandListener(ExpandCollapseListener.ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public void setCollapseListener(ExpandCollapseListener.CollapseListener collapseListener) {
        this.collapseListener = collapseListener;
    }

    public void addSection(final Section section) {
        final int position = sectionCount++;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        final View parentView = inflater.inflate(parentLayout, this, false);
        final LinearLayout childViews = new LinearLayout(getContext());
        childViews.setOrientation(VERTICAL);
        for (int i = 0; i < section.children.size(); i++) {
            View childView = inflater.inflate(childLayout, childViews, false);
            renderer.renderChild(childView, section.children.get(i), position, i);
            childViews.addView(childView);
        }
        renderer.renderParent(parentView, section.parent, section.expanded, position);
        childViews.setVisibility(section.expanded ? VISIBLE : GONE);
        parentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                section.expanded = !section.expanded;
                childViews.setVisibility(section.expanded ? VISIBLE : GONE);
                renderer.renderParent(parentView, section.parent, section.expanded, position);
                if (section.expanded && expandListener != null) {
                    expandListener.onExpanded(position, section.parent, parentView);
                } else if (!section.expanded && collapseListener != null) {
                    collapseListener.onCollapsed(position, section.parent, parentView);
                }
            }
        });
        addView(parentView);
        addView(childViews);
    }
}
