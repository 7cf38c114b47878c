/*
 * Shows a user's card built from the ShareQRParams passed in the start intent: name, ID, gender
 * icon, avatar and a QR code of the share URL drawn by encode. The save and send buttons both
 * render the laid-out card view into a bitmap through cardBitmap. Save writes that bitmap to a
 * file and then to the gallery, and send hands it to the share dialog. The scan area opens the QR
 * scanner. Without params the activity closes at once, so no button ever acts on null params.
 */
package com.sohu.focus.live.me.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.databinding.ActivityQrCodeShareBinding;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.FileUtils;
import com.sohu.focus.live.live.player.view.ShareDialogFragment;
import com.sohu.focus.live.share.ShareInfoModel;
import com.sohu.focus.live.zxing.QRScanActivity;

import java.io.File;
import java.io.Serializable;

/**
 * A user's card with the QR code of their profile link: saved to the gallery, sent as an image
 * through the share dialog, or a way on to the scanner.
 */
@Route(path = "/main/share_qr")
public class ShareQRCodeActivity extends FocusBaseFragmentActivity {
    private static final String EXTRA_PARAMS = "share_qr_params";
    /**
     * Side of the QR bitmap in pixels; 600 means encode builds 360000 ARGB pixels in memory.
     */
    private static final int QR_SIZE = 600;

    private ActivityQrCodeShareBinding binding;
    private ShareQRParams params;

    /**
     * Params travel as a Serializable extra, which onCreate reads back under EXTRA_PARAMS.
     */
    public static void start(Context context, ShareQRParams params, int from) {
        Intent intent = new Intent(context, ShareQRCodeActivity.class);
        intent.putExtra(EXTRA_PARAMS, params);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQrCodeShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        params = (ShareQRParams) getIntent().getSerializableExtra(EXTRA_PARAMS);
        // Missing params end the activity before any listener is set, so save and send can rely on
        // params.
        if (params == null) {
            finish();
            return;
        }
        binding.qrName.setText(params.getName());
        binding.qrId.setText("ID：" + params.getId());
        // Gender 1 shows only the man icon and 2 only the woman icon; any other value hides both.
        binding.qrGenderMan.setVisibility(params.getGender() == 1 ? View.VISIBLE : View.GONE);
        binding.qrGenderWoman.setVisibility(params.getGender() == 2 ? View.VISIBLE : View.GONE);
        Glide.with(this).load(params.getAvatar()).placeholder(R.drawable.icon_user_no_avatar)
                .error(R.drawable.icon_user_no_avatar).into(binding.qrAvatar);
        // A failed encode is logged and leaves the QR image blank; the rest of the card and its
        // buttons still work.
        try {
            binding.qrImage.setImageBitmap(encode(params.getShareUrl(), QR_SIZE));
        } catch (WriterException | IllegalArgumentException e) {
            Logger.getInstance().error("share_qr", "encode failed: " + e.getMessage());
        }
        binding.qrIvSave.setOnClickListener(v -> save());
        binding.qrIvSend.setOnClickListener(v -> send());
        binding.qrLlScan.setOnClickListener(v -> QRScanActivity.naviToScanQR(this, 0));
    }

    /**
     * The content as a black on white QR code of size × size pixels.
     */
    public static Bitmap encode(String content, int size) throws WriterException {
        // matrix.get takes column then row, so the pixels are filled row by row; for size 600, (x
        // 5, y 2) lands at index 2 × 600 + 5 = 1205.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    private Bitmap cardBitmap() {
        View card = binding.cardLayout;
        // A view not laid out yet has width or height 0, which createBitmap rejects, so each side
        // is at least 1 pixel; the card is drawn as it currently looks.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(card.getWidth(), 1), Math.max(card.getHeight(), 1), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void save() {
        // The file name depends only on the user ID, so saving the same card again uses the same
        // name. saveToGallery runs only when the file was written, and either step failing shows
        // the failure toast.
        String name = "qr_" + params.getId() + ".png";
        File file = FileUtils.saveBitmap(cardBitmap(), name);
        ToastUtil.show(file != null && FileUtils.saveToGallery(file, name) ? "已保存到相册" : "保存失败");
    }

    private void send() {
        // The card bitmap is put on a fresh shareInfo before the share dialog opens, replacing
        // whatever was shared before.
        shareInfo = new ShareInfoModel.ShareInfoData();
        shareInfo.bitmap = cardBitmap();
        ShareDialogFragment.showCommonShareDialog(getSupportFragmentManager(), "img");
    }

    /**
     * Serializable so it can ride in the intent; gender uses 1 and 2 as onCreate reads them, and
     * other values show no icon.
     */
    public static class ShareQRParams implements Serializable {
        private String id;
        private String name;
        private String avatar;
        private int gender;
        private String shareUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
