/*
 * Shows a paging footer row whose contents follow the current LoadState: a Lottie loading
 * animation while Loading, and an error title, description and retry button on Error. Only
 * FooterViewHolder is ever created, and each holder wires its retry button to the listener given
 * to the adapter. Visibility values 0 and 8 are View.VISIBLE and View.GONE, so for any other state
 * all four views are hidden.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.databinding.LayoutFooterPagingBinding;
import com.torberio.scoop.presentation.uikit.extension.StringExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FooterLoadStateAdapter extends LoadStateAdapter {
    public static final int $stable = 8;
    /**
     * Handed to every holder created here and invoked on each retry tap.
     */
    public final Function0<Unit> retryListener;

    public FooterLoadStateAdapter(Function0<Unit> retryListener) {
        this.retryListener = retryListener;
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        public final LottieAnimationView loadingView;
        public final TextView errorTitle;
        public final TextView errorDesc;
        public final Button retryButton;

        public FooterViewHolder(ViewGroup parent, Function0<Unit> retryListener) {
            // Inflated with attachToRoot false, because RecyclerView attaches the item view
            // itself.
            super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds2.layout_footer_paging, parent, false));
            LayoutFooterPagingBinding bind = LayoutFooterPagingBinding.bind(this.itemView);
            LottieAnimationView loadingView = bind.loadingView;
            this.loadingView = loadingView;
            TextView tvErrorTitle = bind.tvErrorTitle;
            this.errorTitle = tvErrorTitle;
            TextView tvErrorDesc = bind.tvErrorDesc;
            this.errorDesc = tvErrorDesc;
            Button btnRetry = bind.btnRetry;
            // The lambda captures the constructor's listener, so each holder keeps calling the
            // listener it was built with.
            btnRetry.setOnClickListener(v -> retryListener.invoke());
            this.retryButton = btnRetry;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, LoadState loadState) {
        // The cast holds because onCreateViewHolder returns only FooterViewHolder.
        FooterViewHolder holder = (FooterViewHolder) viewHolder;
        holder.loadingView.setVisibility(loadState instanceof LoadState.Loading ? 0 : 8);
        Button retryButton = holder.retryButton;
        boolean z = loadState instanceof LoadState.Error;
        retryButton.setVisibility(z ? 0 : 8);
        holder.errorTitle.setVisibility(z ? 0 : 8);
        holder.errorDesc.setVisibility(z ? 0 : 8);
        // Texts are set only in the error branch; in other states the hidden title and description
        // keep their earlier text.
        if (z) {
            // The callback gets a pair: first becomes the title and second the description.
            StringExtensionKt.getErrorMessage(((LoadState.Error) loadState).getError(), titleAndMessage -> {
                holder.errorTitle.setText(titleAndMessage.getFirst());
                holder.errorDesc.setText(titleAndMessage.getSecond());
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        return new FooterViewHolder(parent, this.retryListener);
    }
}
