/*
 * Binds a list of licence records into RecyclerView rows. Each row shows the licence number and,
 * when the record has details, a toggle that expands or collapses a detail block with issue date,
 * sale scope and a photo thumbnail. onCreateViewHolder inflates a row, and CertificateViewHolder
 * looks up its views once. onBindViewHolder fills those views from the record at that position and
 * wires the click handlers. The expanded state is stored in each record through setOpenDetails,
 * not in the view, so a recycled row that rebinds the same record gets that state back through
 * setDetailsStatus.
 */
package com.sohu.focus.live.building.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.LicenseModel;
import com.sohu.focus.live.building.view.LicencePhotoDialog;
import com.sohu.focus.live.kernel.utils.ImageUrlUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LicenseListAdapter extends RecyclerView.Adapter<LicenseListAdapter.CertificateViewHolder> {

    /**
     * Used both to inflate rows and to load images, and cast to FragmentActivity when the photo
     * dialog is shown, so it must be a FragmentActivity for photo taps to work.
     */
    private Context context;
    private ArrayList<LicenseModel.DataBean> licenseList;

    public LicenseListAdapter(Context context, List<LicenseModel.DataBean> list) {
        this.context = context;
        // The cast means callers must pass an ArrayList, or construction fails with
        // ClassCastException; the caller's list object itself is kept, so later changes to it
        // appear once the adapter is notified.
        licenseList = (ArrayList<LicenseModel.DataBean>) list;
    }

    @NonNull
    @Override
    public CertificateViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_building_detail_list_content, viewGroup, false);
        return new CertificateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CertificateViewHolder holder, int i) {
        holder.tvLicenceNo.setText(licenseList.get(i).getLicenceNo());
        // Rows without details keep only the licence number; the toggle, the detail lines and
        // every click handler are set up only inside this branch.
        if (licenseList.get(i).hasDetails()) {
            holder.llControl.setVisibility(View.VISIBLE);
            // A zero issue time counts as missing and its line is left as the layout has it;
            // format receives the long as a Number, read as epoch milliseconds.
            if (licenseList.get(i).getLicenceGetTime() != 0) {
                holder.llLicenceGetTime.setVisibility(View.VISIBLE);
                holder.tvLicenceGetTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault(Locale.Category.DISPLAY))
                        .format(licenseList.get(i).getLicenceGetTime()));
            }
            if (!TextUtils.isEmpty(licenseList.get(i).getSaleScope())) {
                holder.llSaleScope.setVisibility(View.VISIBLE);
                holder.tvSaleScope.setText(licenseList.get(i).getSaleScope());
            }
            if (!TextUtils.isEmpty(licenseList.get(i).getLicencePhoto())) {
                final String licencePhoto = licenseList.get(i).getLicencePhoto();
                holder.llLicencePhoto.setVisibility(View.VISIBLE);
                // The thumbnail URL joins the image host, a fixed size segment and the photo path,
                // while the dialog below receives only the bare path.
                Glide.with(context)
                        .load(ImageUrlUtil.getImageHost() + "sh200x150sh" + licencePhoto)
                        .into(holder.ivLicencePhoto);
                holder.llLicencePhoto
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LicencePhotoDialog.newInstance(licencePhoto)
                                        .show(((FragmentActivity) context).getSupportFragmentManager(), "LicencePhotoDialog");
                            }
                        });
            }
            // Applies the record's stored expanded state, so a rebound row matches its record
            // before any click.
            setDetailsStatus(licenseList.get(i).isOpenDetails(), holder);
            holder.llControl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current position at click time instead of the bound index
                    // i, since items may have moved after binding.
                    int adapterPosition = holder.getAdapterPosition();
                    boolean openDetails = licenseList.get(adapterPosition).isOpenDetails();
                    licenseList.get(adapterPosition).setOpenDetails(!openDetails);
                    setDetailsStatus(!openDetails, holder);
                }
            });
            holder.tvLicenceNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards taps on the number to the toggle so both areas behave alike, but
                    // only while the toggle is shown.
                    if (holder.llControl.getVisibility() == View.VISIBLE) {
                        holder.llControl.performClick();
                    }
                }
            });
        }
    }

    /**
     * Changes the toggle label, the arrow glyph and the detail block's visibility together; GONE
     * rather than INVISIBLE lets the collapsed row shrink.
     */
    private void setDetailsStatus(boolean openDetails, @NonNull CertificateViewHolder holder) {
        if (openDetails) {
            holder.tvControl.setText("收起");
            holder.tvArrow.setText("\ue90f");
            holder.llCertificateDetails.setVisibility(View.VISIBLE);
        } else {
            holder.tvControl.setText("详情");
            holder.tvArrow.setText("\ue910");
            holder.llCertificateDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return licenseList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow positions rather than records.
        return position;
    }

    /**
     * Holds the row's views, found once per inflated row so that binding doesn't search the view
     * tree again.
     */
    public static class CertificateViewHolder extends RecyclerView.ViewHolder {

        public TextView tvLicenceNo;
        public TextView tvControl;
        public TextView tvArrow;
        public TextView tvLicenceGetTime;
        public TextView tvSaleScope;
        public ImageView ivLicencePhoto;
        public LinearLayout llControl;
        public LinearLayout llCertificateDetails;
        public LinearLayout llLicenceGetTime;
        public LinearLayout llSaleScope;
        public LinearLayout llLicencePhoto;

        public CertificateViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLicenceNo = itemView.findViewById(R.id.tvLicenceNo);
            tvControl = itemView.findViewById(R.id.tvControl);
            tvArrow = itemView.findViewById(R.id.tvArrow);
            tvLicenceGetTime = itemView.findViewById(R.id.tvLicenceGetTime);
            tvSaleScope = itemView.findViewById(R.id.tvSaleScope);
            ivLicencePhoto = itemView.findViewById(R.id.ivLicencePhoto);
            llControl = itemView.findViewById(R.id.llControl);
            llCertificateDetails = itemView.findViewById(R.id.llCertificateDetails);
            llLicenceGetTime = itemView.findViewById(R.id.llLicenceGetTime);
            llSaleScope = itemView.findViewById(R.id.llSaleScope);
            llLicencePhoto = itemView.findViewById(R.id.llLicencePhoto);
        }
    }
}
