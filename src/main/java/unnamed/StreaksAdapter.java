/*
 * RecyclerView list adapter that shows one row per streak date. Submitted lists are diffed with
 * the shared StreakDatesComparator. Each row is inflated from its item binding. Binding fills the
 * day and date text, switches between the achieved icon and the date, and styles the row for
 * today.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.R;
import com.torberio.scoop.databinding.ItemDailyStreaksBinding;
import com.torberio.scoop.domain.model.streaks.ReadingStreaksUiModel;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;

public final class StreaksAdapter extends ListAdapter<ReadingStreaksUiModel.StreakDates, StreaksAdapter.ViewHolder> {
  public static final Companion Companion = new Companion(null);

  public static final int $stable = 8;

  /**
   * Static, so every StreaksAdapter shares this one diff callback; the constructor hands it to
   * ListAdapter.
   */
  public static final StreakDatesComparator DIFF_CALLBACK = new StreakDatesComparator();

  public StreaksAdapter() {
    super((DiffUtil.ItemCallback) DIFF_CALLBACK);
  }

  public static final StreakDatesComparator access$getComparator$cp() {
    return DIFF_CALLBACK;
  }

  @Override
  public final StreaksAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    parent.getClass();
    // false leaves attaching the row view to RecyclerView; attaching it here would make
    // RecyclerView fail when it adds the view itself.
    ItemDailyStreaksBinding binding = ItemDailyStreaksBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false);
    return new ViewHolder(binding);
  }

  @Override
  public final void onBindViewHolder(StreaksAdapter.ViewHolder holder, int position) {
    holder.getClass();
    ReadingStreaksUiModel.StreakDates streaks = getItem(position);
    ItemDailyStreaksBinding binding = holder.binding;
    binding.tvDay.setText(streaks.getDayName());
    binding.tvDate.setText(streaks.getDate());
    ImageView imageView = binding.ivAchieveFire;
    imageView.getClass();
    // The fire icon and the date text are shown in turn: an achieved day shows only the icon, and
    // any other day shows only the date.
    ViewExtensionKt.setVisibleOrGone(imageView, streaks.isAchieve());
    TextView textView = binding.tvDate;
    textView.getClass();
    ViewExtensionKt.setVisibleOrGone(textView, !streaks.isAchieve());
    // Only today's row changes style, getting extra bold text and the neutral_700 color read from
    // the view's context.
    if (streaks.isToday()) {
      binding.tvDay.setTextAppearance(AppStyles.Text_ExtraBold_Small);
      TextView tvDay = binding.tvDay;
      tvDay.setTextColor(ContextCompat.getColor(tvDay.getContext(), R.color.neutral_700));
    } 
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker $constructor_marker) {}
  }

  public static final class ViewHolder extends RecyclerView.ViewHolder {
    public final ItemDailyStreaksBinding binding;

    public static final int $stable = 8;

    public ViewHolder(ItemDailyStreaksBinding binding) {
      super(binding.getRoot());
      binding.getClass();
      this.binding = binding;
    }
  }
}
