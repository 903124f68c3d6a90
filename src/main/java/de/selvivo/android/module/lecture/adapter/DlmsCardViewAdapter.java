/*
 * Shows a lecture's learning materials as rows that can be collapsed to the first item or expanded
 * to all; isExpanded remembers the mode, so setDlms reapplies it to new data. The constructor
 * pulls the download manager, message handler, mediator and application from the app component and
 * caches the logged-in user, whose uid keys every file lookup and download. Each bind derives the
 * row from the material and its local file. A tap opens an existing file, or asks
 * DownloadDmlsService for a URL and enqueues it with ApplicationDownloadManager. The preparing and
 * downloading flags, written in Realm transactions, drive the status text and the progress bar,
 * and a downloaded file can be deleted from the row's overflow menu.
 */
package de.selvivo.android.module.lecture.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.lecture.service.DownloadDmlsService;
import de.selvivo.android.utils.FileSizeResolver;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class DlmsCardViewAdapter extends RecyclerView.Adapter<DlmsCardViewAdapter.DlmsViewHolder> {
    final Context context;
    @Inject
    ApplicationDownloadManager fileDownloadManager;
    @Inject
    UIMessagesHandler uiMessagesHandler;
    @Inject
    @Named("application")
    ModuleMediator moduleMediator;
    @Inject
    SelvivoApplication application;
    /**
     * Subset of dlms currently shown: only its first element when collapsed, all of it when
     * expanded.
     */
    private List<LearnMaterial> displayeDlmsList;
    private List<LearnMaterial> dlms;
    private User user;
    private boolean isExpanded;

    public DlmsCardViewAdapter(Context context) {
        this.context = context;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        // Injection has to come before this line, since application is an injected field; the user
        // reference is taken once here and reused by every bind.
        this.user = application.getLoggedInUser();
    }

    public void setDlms(List<LearnMaterial> dlms) {
        this.dlms = dlms;

        if (isExpanded) {
            expand();
        } else {
            collapse();
        }
    }

    public LearnMaterial getItem(int pos) {
        // Unlike getItemCount, this has no guard: it throws before a list is built or for a
        // position past the end.
        return displayeDlmsList.get(pos);
    }

    @Override
    public void onBindViewHolder(final DlmsViewHolder holder, int position) {
        final LearnMaterial material = displayeDlmsList.get(position);
        holder.title.setText(material.getName());
        holder.disabledStateView.setVisibility(material.getDownloadUrl() != null ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(v -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Looks up this user's local copy; a null or missing file means the material still
                // has to be downloaded.
                File file = material.getDownloadedMedia(context, user.getUId());

                if (material.getDownloadUrl() != null) {
                    if (file != null && file.exists()) {
                        // Broadcasts "action_video_paused" before handing the file to
                        // FileUtils.openDocument; the context must be an Activity for that cast.
                        context.sendBroadcast(new Intent("action_video_paused"));
                        application.trackEvent("Learning Material", "Learning Material opened", "");
                        FileUtils.openDocument((Activity) context, file);
                    } else {
                        if (application.isConnected()) {
                            FirebaseAnalyticsTracker.getInstance().trackDownloadFileEvent(context, material.getName());

                            // Marks the material as preparing and rebinds, so the row shows the
                            // spinner and the preparing text while the URL request runs.
                            realm.executeTransaction(realm1 -> material.setPreparing(true));
                            notifyDataSetChanged();

                            new DownloadDmlsService(downloadUrl -> {

                                // Opens its own Realm so it does not rely on realm, which the
                                // enclosing try block closes when the click handler returns.
                                try (Realm callbackRealm = Realm.getDefaultInstance()) {
                                    callbackRealm.executeTransaction(realm12 -> {

                                        material.setPreparing(false);
                                        // A non-null URL switches the row from preparing to
                                        // downloading and queues the file under the material's
                                        // name and the user's uid; null clears both flags and
                                        // shows an error alert.
                                        if (downloadUrl != null) {
                                            material.setDownloading(true);
                                            fileDownloadManager.enqueue(downloadUrl, material.getName(), user.getUId());
                                        } else {
                                            material.setDownloading(false);
                                            uiMessagesHandler.setAlert(
                                                    context,
                                                    context.getString(R.string.title_error_dialog),
                                                    context.getString(R.string.error_downloading_learning_material)
                                            );
                                        }
                                    });
                                }

                                notifyDataSetChanged();
                            }, context).execute(material.getDownloadUrl());
                        } else {
                            // Offline taps change no flags, so the row keeps its size label and
                            // only an alert is shown.
                            uiMessagesHandler.setAlert(
                                    context,
                                    context.getString(R.string.no_internet_connection)
                            );
                        }
                    }
                } else {

                    if (TextUtils.equals("application", "medicine")) {
                        new AlertDialog.Builder(context)
                                .setMessage(context.getString(R.string.error_learning_material_download_disabled))
                                .setPositiveButton(context.getString(R.string.subscribe_now_button).toUpperCase(), (dialog, which) -> {
                                    Bundle bundle = new Bundle();
                                    moduleMediator.openPaymentWall(bundle);
                                })
                                .setNegativeButton(context.getString(R.string.response_ok), (dialog, which) -> dialog.dismiss())
                                .show();
                    } else {
                        new AlertDialog.Builder(context)
                                .setMessage(context.getString(R.string.error_learning_material_download_disabled_de_app))
                                .setPositiveButton(context.getString(R.string.response_ok), (dialog, which) -> dialog.dismiss())
                                .show();
                    }
                }
            }
        });

        // The badge text is the extension of the material's name, upper-cased.
        String tag = FileSizeResolver.getFileExtension(material.getName());
        holder.fileExtension.setText(tag.toUpperCase());

        final File file = material.getDownloadedMedia(context, user.getUId());
        // A file on disk means the download is over, so any leftover preparing or downloading flag
        // is cleared during bind and the download icon is hidden.
        if (file != null && file.exists()) {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> {
                    material.setPreparing(false);
                    material.setDownloading(false);
                });
            }
            holder.imageView.setVisibility(View.GONE);

        } else {
            holder.imageView.setVisibility(View.VISIBLE);
        }

        holder.downloadProgressbar.setVisibility(material.isDownloading() || material.isPreparing() ? View.VISIBLE : View.GONE);

        // Preparing takes priority over downloading; otherwise the size is shown. For example, a
        // size of 2.34 with metric "MB" formats as "2.3MB" ("2,3MB" under a comma-decimal default
        // locale), since the width of 2 is shorter than the text.
        if (material.isPreparing()) {
            holder.status.setText(context.getString(R.string.action_preparing_download));
        } else if (material.isDownloading()) {
            holder.status.setText(context.getString(R.string.action_downloading));
        } else {
            holder.status.setText(String.format("%2.1f%s", material.getSize(), material.getSizeMetric()));
        }

        holder.disabledStateView.setVisibility(material.getDownloadUrl() == null ? View.VISIBLE : View.GONE);
        // The row's height is known only after layout, so the overlay is sized in a one-shot
        // layout listener; the new LayoutParams replace any rules the overlay had from its layout
        // file.
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once per bind: the listener removes itself, and only a changed height is
                // set.
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (holder.disabledStateView.getLayoutParams().height != holder.itemView.getHeight()) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.height = holder.itemView.getHeight();
                    holder.disabledStateView.setLayoutParams(layoutParams);
                }
            }
        });

        // The overflow menu appears only for downloaded files, and its handler reuses the file
        // resolved for this bind.
        if (file != null && file.exists()) {
            holder.overflowButton.setVisibility(View.VISIBLE);

            holder.overflowButton.setOnClickListener(view -> {
                PopupMenu popupMenu = new PopupMenu(context, holder.overflowButton);
                popupMenu.getMenuInflater().inflate(R.menu.context_dlms, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.delete_file:
                                // Checks again because the file may have gone since the menu was
                                // opened; after deletion the rebind shows the download icon and
                                // hides this button.
                                if (file != null && file.exists()) {
                                    file.delete();
                                    notifyDataSetChanged();
                                }
                                return true;
                        }
                        return false;
                    }
                });

                popupMenu.show();

            });
        } else {
            holder.overflowButton.setVisibility(View.GONE);
        }

        // Every row except the last gets a divider.
        holder.divider.setVisibility(position != displayeDlmsList.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public DlmsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_dlms, parent, false);
        return new DlmsViewHolder(v);
    }

    protected Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return displayeDlmsList != null ? displayeDlmsList.size() : 0;
    }

    public void collapse() {
        // The mode is recorded before the empty check, so setDlms applies it once data arrives.
        isExpanded = false;
        if (dlms == null || dlms.size() < 1) {
            return;
        }

        displayeDlmsList = new ArrayList<>();
        // Collapsed always means the first material, unlike ChapterCardViewAdapter, which keeps a
        // selected one.
        displayeDlmsList.add(dlms.get(0));

        notifyDataSetChanged();
    }

    public void expand() {
        isExpanded = true;
        if (dlms == null || dlms.size() < 1) {
            return;
        }

        displayeDlmsList = new ArrayList<>();
        displayeDlmsList.addAll(dlms);

        notifyDataSetChanged();
    }

    /**
     * Holds the row views bound by ButterKnife; disabledStateView is the overlay for materials
     * without a download URL and is resized to the row height after layout.
     */
    public static class DlmsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.file_extension)
        public TextView fileExtension;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.status)
        public TextView status;

        @BindView(R.id.card_header_button_overflow)
        public View overflowButton;

        @BindView(R.id.download_image_view)
        public ImageView imageView;

        @BindView(R.id.diasabled)
        public View disabledStateView;

        @BindView(R.id.download_progressbar)
        public View downloadProgressbar;

        @BindView(R.id.divider)
        public View divider;

        public DlmsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Interface to handle user taps on a learning material item.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
