/*
 * Shows the user's library items in a paged grid and serves as the LibraryView for a
 * LibraryPresenter. Items reload on resume, on becoming visible, and when onNewItemInserted is
 * called. During a reload isRefresh is set so the next showLibraryItems swaps the whole list;
 * otherwise results are appended. Scrolling passes isLoadItem and totalItemCount to the presenter,
 * which calls showMoreItems to add a null footer row and request the next page from the current
 * item count. The login dialog starts LoginActivity, and a successful result replays the click on
 * the last selected item.
 */
package com.torberio.scoop.presentation.mycollection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.scoop.R;
import com.torberio.scoop.data.local.model.LibraryItem;
import com.torberio.scoop.presentation.adapter.LibraryAdapter;
import com.torberio.scoop.presentation.adapter.listener.OnItemClickListener;
import com.torberio.scoop.presentation.audioBookPlayer.AudioBookPlayerActivity;
import com.torberio.scoop.presentation.login.LoginActivity;
import com.torberio.scoop.presenter.LibraryPresenter;
import com.torberio.scoop.util.RecyclerViewDecorator;
import com.torberio.scoop.view.LibraryView;

import java.util.List;

public class FragmentLibrary extends BaseFragmentCollection implements LibraryView {

    /**
     * Request code matched in onActivityResult to tell the login result apart.
     */
    private static final int REQUEST_LOGIN = 100;

    private LibraryAdapter adapter;
    private LibraryPresenter presenter;

    /**
     * isLoadItem is true while a further page is loading and is passed to checkCanLoadMoreItems;
     * isRefresh is true from refresh until a result or empty callback, and blocks a second refresh
     * meanwhile.
     */
    private boolean isLoadItem, isRefresh;
    /**
     * totalItemCount is the total reported with the last showLibraryItems call and is passed to
     * the presenter on each scroll.
     */
    private int totalItemCount, offset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        offset = 0;
        presenter = new LibraryPresenter(this);
        loadViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MyCollectionActivity) getActivity()).sendAnalyticsScreen("Library Page");
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A hidden tab that is not resumed is left alone here, because onResume already
            // triggers a reload.
            if (isResumed())
                refresh();
        }
    }

    @Override
    protected void loadViews() {
        super.loadViews();
        adapter = new LibraryAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                presenter.onClickItem(adapter.getItem().get(position));
            }
        });
        adapter.setItemSelectedListener(new LibraryAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(long id, int position) {
                // The row is removed from the list and animated out right away, without waiting
                // for the presenter.
                presenter.deleteItem(id);
                adapter.getItem().remove(position);
                adapter.notifyItemRemoved(position);
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getColumnCount());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // item cells take one span, the progress bar row takes the full width
                switch (adapter.getItemViewType(i)) {
                    case LibraryAdapter.ITEM_CONTENT:
                        return 1;
                    case LibraryAdapter.ITEM_PROGRESS:
                        return getColumnCount();
                }
                return -1;
            }
        });
        rvMyCollection.setHasFixedSize(true);
        rvMyCollection.setLayoutManager(layoutManager);
        rvMyCollection.addItemDecoration(new RecyclerViewDecorator(getColumnCount(),
                getResources().getInteger(R.integer.grid_list_separator), true, false));
        rvMyCollection.setAdapter(adapter);
        rvMyCollection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The layout manager is fetched from the RecyclerView on each scroll event rather
                // than captured from loadViews.
                GridLayoutManager layoutManager = (GridLayoutManager) rvMyCollection.getLayoutManager();
                presenter.checkCanLoadMoreItems(isLoadItem,
                        layoutManager.getItemCount(),
                        (layoutManager.findLastVisibleItemPosition() + 1),
                        totalItemCount);
            }
        });
    }

    @Override
    public void setRefreshingFalse() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLibraryItems(List<LibraryItem> items, int totalItems) {
        rvMyCollection.setVisibility(View.VISIBLE);
        imgMessage.setVisibility(View.GONE);
        txtMessage.setVisibility(View.GONE);
        totalItemCount = totalItems;
        // After the footer is removed, the count equals the footer's old index; for example with
        // 20 items and the footer at 20, the count is 20 again.
        if (adapter.getItem().contains(null)) {
            adapter.getItem().remove(null);
            adapter.notifyItemRemoved(adapter.getItemCount());
        }
        // A refresh result replaces every item, so the whole list is redrawn.
        if (isRefresh) {
            isRefresh = false;
            adapter.swapItem(items);
            adapter.notifyDataSetChanged();
        }
        else {
            // An append reports only the new range; for example 20 existing items plus 10 new ones
            // inserts positions 20 to 29.
            int insertStart = adapter.getItemCount();
            adapter.getItem().addAll(items);
            adapter.notifyItemRangeInserted(insertStart, adapter.getItemCount() - insertStart);
        }
        isLoadItem = false;
    }

    @Override
    public void showMoreItems() {
        // The offset is the count before the footer is added, so the footer sits at that position
        // and the next page starts there.
        offset = adapter.getItemCount();
        if (adapter.getItemCount() > 0) {
            adapter.getItem().add(null);
            // Notifying and requesting are posted because this is reached from the scroll
            // callback, where RecyclerView does not accept adapter change notifications.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemInserted(offset);
                    presenter.syncLibrary(offset, limit);
                }
            });
        }
        // isLoadItem is set even when the list is empty and no footer or request was made.
        isLoadItem = true;
    }

    @Override
    public void showEmptyItems() {
        rvMyCollection.setVisibility(View.GONE);
        imgMessage.setVisibility(View.VISIBLE);
        txtMessage.setVisibility(View.VISIBLE);
        imgMessage.setImageResource(R.drawable.ic_library_empty);
        txtMessage.setText(R.string.my_collection_no_item_on_library);
        isRefresh = false;
        isLoadItem = false;
    }

    @Override
    public void onNewItemInserted() {
        refresh();
    }

    @Override
    void refresh() {
        // Ignored while a refresh is already pending; offset 0 makes the next showLibraryItems
        // swap the list.
        if (!isRefresh) {
            isRefresh = true;
            offset = 0;
            presenter.syncLibrary(offset, limit);
        }
    }

    @Override
    public void showErrorDialog(String desc) {
        new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .content(desc)
                .positiveText(R.string.scoop_general_ok_text)
                .build()
                .show();
    }

    @Override
    public void showLoginView() {
        new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .content(R.string.my_collection_need_login)
                .positiveText(R.string.scoop_general_login_text)
                .negativeText(R.string.scoop_general_cancel_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("pref.login.backresult", true);
                        startActivityForResult(intent, REQUEST_LOGIN);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showRemoveItemDialog(LibraryItem item) {
        new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .title(R.string.my_collection_library_file_not_found)
                .content(R.string.my_collection_library_delete_item_message)
                .positiveText(R.string.scoop_general_remove)
                .negativeText(R.string.scoop_general_cancel_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.deleteItem(item.realmGet$id());
                        // The removed row is the adapter's selected index, not a position passed
                        // with the item.
                        adapter.getItem().remove(adapter.getSelectedItemIndex());
                        adapter.notifyItemRemoved(adapter.getSelectedItemIndex());
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login, the click on the item that was selected before logging in is
        // replayed through the presenter.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LOGIN) {
            int index = adapter.getSelectedItemIndex();
            presenter.onClickItem(adapter.getItem().get(index));
        }
    }

    @Override
    public void playAudioBook(Long audioBookId) {
        FragmentActivity activity = getActivity();
        // Does nothing unless the host activity is an AudioBookPlayerActivity.
        if (activity instanceof AudioBookPlayerActivity) {
            AudioBookPlayerActivity audioBookPlayerActivity = (AudioBookPlayerActivity) activity;
            audioBookPlayerActivity.openAudioBook(audioBookId);
        }
    }
}
