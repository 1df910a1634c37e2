/*
 * Binds the pager_garage_direction layout, a FrameLayout root holding a RecyclerView, several
 * LinearLayout panels and text views, to typed final fields. The inflate overloads create the
 * layout and pass its root to bind, and bind may also be given a view that is already inflated.
 * bind looks up nine children by id in a fixed order. The first one it cannot find ends the search
 * with a NullPointerException naming that id, so a returned binding has every field set. Nothing
 * here changes visibility or content; the binding only exposes the views.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class PagerGarageDirectionBinding implements ViewBinding {
    /**
     * Returned by getRoot as a FrameLayout, which bind obtains by casting the view it was given.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView btnRefresh;

    @NonNull
    public final TextView btnRefresh2;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout llNoGarage;

    @NonNull
    public final LinearLayout llNoMember;

    /**
     * Stored as found, with no adapter or layout manager attached here.
     */
    @NonNull
    public final RecyclerView rvGarage;

    @NonNull
    public final LinearLayout serverErrorLayout;

    @NonNull
    public final TextView tvGarageRegister;

    @NonNull
    public final TextView tvJoinMember;

    /**
     * Takes the root first, then the children in the order bind finds them. Several share a type,
     * so reordered arguments would compile but store the wrong views.
     */
    private PagerGarageDirectionBinding(@NonNull FrameLayout root, @NonNull TextView btnRefresh,
            @NonNull TextView btnRefresh2, @NonNull LinearLayout emptyLayout,
            @NonNull LinearLayout llNoGarage, @NonNull LinearLayout llNoMember,
            @NonNull RecyclerView rvGarage, @NonNull LinearLayout serverErrorLayout,
            @NonNull TextView tvGarageRegister, @NonNull TextView tvJoinMember) {
        this.root = root;
        this.btnRefresh = btnRefresh;
        this.btnRefresh2 = btnRefresh2;
        this.emptyLayout = emptyLayout;
        this.llNoGarage = llNoGarage;
        this.llNoMember = llNoMember;
        this.rvGarage = rvGarage;
        this.serverErrorLayout = serverErrorLayout;
        this.tvGarageRegister = tvGarageRegister;
        this.tvJoinMember = tvJoinMember;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PagerGarageDirectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, which leaves the view detached and its root layout params
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerGarageDirectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Here parent only informs layout params. The attach, if requested, happens next and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.pager_garage_direction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failed lookup still leaves the view added to parent.
        return bind(root);
    }

    @NonNull
    public static PagerGarageDirectionBinding bind(@NonNull View rootView) {
        // On the first missing child, leave the block with its id set for the error message.
        int id;
        missingId:
        {
            id = R.id.btn_refresh;
            TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.btn_refresh2;
            TextView btnRefresh2 = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh2 == null) {
                break missingId;
            }

            // Ids in this layout mix camelCase and snake_case, as with emptyLayout beside
            // ll_no_garage. The R.id name is taken exactly as written in the layout.
            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.ll_no_garage;
            LinearLayout llNoGarage = ViewBindings.findChildViewById(rootView, id);
            if (llNoGarage == null) {
                break missingId;
            }

            id = R.id.ll_no_member;
            LinearLayout llNoMember = ViewBindings.findChildViewById(rootView, id);
            if (llNoMember == null) {
                break missingId;
            }

            id = R.id.rvGarage;
            RecyclerView rvGarage = ViewBindings.findChildViewById(rootView, id);
            if (rvGarage == null) {
                break missingId;
            }

            id = R.id.serverErrorLayout;
            LinearLayout serverErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (serverErrorLayout == null) {
                break missingId;
            }

            id = R.id.tv_garage_register;
            TextView tvGarageRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvGarageRegister == null) {
                break missingId;
            }

            id = R.id.tv_join_member;
            TextView tvJoinMember = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinMember == null) {
                break missingId;
            }

            return new PagerGarageDirectionBinding((FrameLayout) rootView, btnRefresh, btnRefresh2,
                    emptyLayout, llNoGarage, llNoMember, rvGarage, serverErrorLayout,
                    tvGarageRegister, tvJoinMember);
        }
        // Reached only after a break. For example, if rvGarage is absent, the message ends with
        // id/rvGarage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
