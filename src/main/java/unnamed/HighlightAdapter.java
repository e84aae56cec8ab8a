/*
 * Displays highlight-and-note entries in a RecyclerView list. The adapter keeps sourceItems and
 * displayedItems, both empty at construction; item count and binding read displayedItems, and
 * getFilter returns a new HighlightFilter bound to this adapter. onCreateViewHolder inflates a row
 * binding and hands the current callbacks to the new holder. onBindViewHolder fills the header,
 * highlight text, note, colors and click listeners from the entry at that position.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity;
import com.torberio.scoop.databinding.ItemHighlightBinding;
import com.google.android.material.divider.MaterialDivider;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HighlightAdapter
        extends RecyclerView.Adapter
        implements Filterable {

    /**
     * Lowercase hex strings matched by the divider-color switch in onBindViewHolder; each light
     * and dark pair maps to its own color resource.
     */
    @Deprecated
    public static final String BLUE = "#89e9ff";
    @Deprecated
    public static final String BLUE_DARK = "#0060ae";
    @Deprecated
    public static final String GREEN = "#95ee7f";
    @Deprecated
    public static final String GREEN_DARK = "#0e6708";
    @Deprecated
    public static final String ORANGE = "#ffd18a";
    @Deprecated
    public static final String ORANGE_DARK = "#914106";
    @Deprecated
            public static final String PURPLE = "#ffc6ff";
    @Deprecated
            public static final String PURPLE_DARK = "#873591";
    @Deprecated
            public static final String RED = "#ffcadd";
    @Deprecated
            public static final String RED_DARK = "#933c4f";

    static {
        // Constructs the companion in the static initializer; the instance is not stored anywhere.
        new HighlightAdapterCompanion( null );
    }

    /**
     * When true, the header, highlight and note text are all set to the neutral_150 color on each
     * bind.
     */
    public final boolean applyTextColor;
    /**
     * Hex color string parsed with Color.parseColor on every bind; an invalid string throws
     * IllegalArgumentException there, not at construction.
     */
    public final String backgroundTint;
    public HighlightConfig config;
    public List displayedItems;
    /**
     * Read only in onCreateViewHolder, so replacing a callback later affects only holders created
     * after the change.
     */
    public HighlightCallback primaryCallbacks;
    public HighlightCallback secondaryCallbacks;
    public List sourceItems;

    public HighlightAdapter( HighlightConfig config, String backgroundTint, boolean applyTextColor ) {
        super();
        this.config = config;
        this.backgroundTint = backgroundTint;
        this.applyTextColor = applyTextColor;
        this.sourceItems = CollectionsKt2.emptyList();
        this.displayedItems = CollectionsKt2.emptyList();
    }

    @Override
    public final Filter getFilter() {
        return new HighlightFilter( this );
    }

    @Override
    public final int getItemCount() {
        return this.displayedItems.size();
    }

    @Override
    public final void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
        HighlightViewHolder holderVh = ( HighlightViewHolder ) holder;
        holderVh.getClass();

        // Index into displayedItems, which must be the same list whose size getItemCount reported.
        HighlightAndNoteEntity entity = ( HighlightAndNoteEntity ) this.displayedItems.get( position );
        entity.getClass();

        ItemHighlightBinding binding = holderVh.binding;

        Context ctx = binding.getRoot().getContext();

        StringBuilder sb = new StringBuilder();
        sb.append( ctx.getString( StringResources.text_reader_highlight ) );
        sb.append( " | " );
        sb.append( CommonUtils.getTimeAgo( ctx, entity.getDate() ) );
        String headerText = sb.toString();

        View bottomTextView = binding.tvContentBottom;
        bottomTextView.getClass();

        CharSequence noteText = entity.getNote();
        // 0 is View.VISIBLE and 8 is View.GONE. The note text shows only when the note is non-null
        // and non-empty, and the add-note button shows in exactly the opposite case.
        int vis = noteText != null && noteText.length() != 0 ? 0 : 8;
        bottomTextView.setVisibility( vis );

        View addNoteBtn = binding.btnAddNote;
        addNoteBtn.getClass();

        CharSequence noteText2 = entity.getNote();
        int vis2 = noteText2 != null && noteText2.length() != 0 ? 8 : 0;
        addNoteBtn.setVisibility( vis2 );

        // Alternate row background by adapter position
        if ( holderVh.c() % 2 == 1 ) {
            binding.getRoot().setBackgroundColor( ContextColorResolver.getColor( binding.getRoot().getContext(), ColorRes.transparent_gray_background) );
        } else {
            binding.getRoot().setBackgroundColor( ContextColorResolver.getColor( binding.getRoot().getContext(), ColorRes.white ) );
        }

        // With MULTIPLY mode, the parsed backgroundTint and the alternating row color combine
        // rather than one replacing the other.
        binding.getRoot().setBackgroundTintList( ColorStateList.valueOf( Color.parseColor( this.backgroundTint ) ) );
        binding.getRoot().setBackgroundTintMode( PorterDuff.Mode.MULTIPLY );

        boolean applyColor = this.applyTextColor;
        // applyTextColor is fixed per adapter, so either every row gets this color or no row is
        // recolored here.
        int color = ContextColorResolver.getColor( holderVh.itemView.getContext(), ColorRes.neutral_150 );
        if ( applyColor ) {
            binding.tvContentHeader.setTextColor( color );

            binding.tvContentBottom.setTextColor( color );

            binding.tvContentHighlight.setTextColor( color );
        }

        binding.tvContentHeader.setText( headerText );
        MaterialDivider dividerVertical = binding.dividerVertical;

        // The divider color follows the highlight color
        String colorHex = entity.getHighlightColor().generateHex( false );
        // The String switch is exact and case-sensitive, so a hex string that matches none of the
        // lowercase constants, such as an uppercase form of one, falls to the default
        // new_neutral_200 resource.
        int colorSource = 0;
        switch ( colorHex ) {
            case RED:
                colorSource = ColorRes.highlight_red;
                break;
            case RED_DARK:
                colorSource = ColorRes.highlight_red_dark;
                break;
            case GREEN:
                colorSource = ColorRes.highlight_green;
                break;
            case GREEN_DARK:
                colorSource = ColorRes.highlight_green_dark;
                break;
            case BLUE:
                colorSource = ColorRes.highlight_blue;
                break;
            case BLUE_DARK:
                colorSource = ColorRes.highlight_blue_dark;
                break;
            case ORANGE:
                colorSource = ColorRes.highlight_orange;
                break;
            case ORANGE_DARK:
                colorSource = ColorRes.highlight_orange_dark;
                break;
            case PURPLE:
                colorSource = ColorRes.highlight_purple;
                break;
            case PURPLE_DARK:
                colorSource = ColorRes.highlight_purple_dark;
                break;
            default:
                colorSource = ColorRes.new_neutral_200;
        }

        dividerVertical.setDividerColorResource( colorSource );

        binding.tvContentHighlight.setText( entity.getSelectedText() );
        binding.tvContentBottom.setText( entity.getNote() );

        // Repeats the visibility rule from above after the texts are set; for the same entry the
        // result is identical.
        View bottomText = binding.tvContentBottom;
        bottomText.getClass();
        CharSequence noteCheck = entity.getNote();
        int bottomVis = noteCheck != null && noteCheck.length() != 0 ? 0 : 8;
        bottomText.setVisibility( bottomVis );

        View addNoteBtn2 = binding.btnAddNote;
        addNoteBtn2.getClass();
        CharSequence noteCheck2 = entity.getNote();
        int btnVis = noteCheck2 != null && noteCheck2.length() != 0 ? 8 : 0;
        addNoteBtn2.setVisibility( btnVis );

        // Row taps and add-note taps use the same listener type, told apart by the last argument
        // (0 or 1). Both listeners capture the holder and this entry.
        binding.getRoot().setOnClickListener( new HighlightClickListener( holderVh, entity, 0 ) );
        binding.btnAddNote.setOnClickListener( new HighlightClickListener( holderVh, entity, 1 ) );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        parent.getClass();
        LayoutInflater inflater = LayoutInflater.from( parent.getContext() );

        // attachToParent is false because RecyclerView attaches the row view itself.
        ItemHighlightBinding binding = ItemHighlightBinding.inflate( inflater, parent, false );
        binding.getClass();

        return new HighlightViewHolder( binding, this.primaryCallbacks, this.secondaryCallbacks );
    }

    /**
     * Empty companion; the marker parameter is ignored.
     */
    public static final class HighlightAdapterCompanion {
        public HighlightAdapterCompanion( DefaultConstructorMarker marker ) {
        }
    }

    public final class HighlightViewHolder
            extends RecyclerView.ViewHolder {

        /**
         * Row views and callbacks captured at creation; they stay fixed for the holder's whole
         * life.
         */
        public final ItemHighlightBinding binding;
        public final ItemCallback primaryCallback;
        public final ItemCallback secondaryCallback;

        public HighlightViewHolder( ItemHighlightBinding binding, ItemCallback primaryCallback, ItemCallback secondaryCallback ) {
            super( binding.getRoot() );
            this.binding = binding;
            this.primaryCallback = primaryCallback;
            this.secondaryCallback = secondaryCallback;
        }

        /**
         * Bits in mask null out arguments: 2 clears primaryCallback and 4 clears
         * secondaryCallback, so mask 6 yields a holder with both null. The marker is ignored.
         */
        public HighlightViewHolder( ItemHighlightBinding binding, ItemCallback primaryCallback, ItemCallback secondaryCallback, int mask, DefaultConstructorMarker marker ) {
            this( binding, ( mask & 2 ) != 0 ? null : primaryCallback, ( mask & 4 ) != 0 ? null : secondaryCallback );
        }
    }
}
