/*
 * Shows a list of image URLs as rounded thumbnails, loaded through Glide with a splash icon as
 * placeholder. Tapping a row opens a dialog showing the same image, and its button renders the
 * dialog's image view into a bitmap, then writes it as a PNG under a ramadan_images folder in the
 * app's internal files directory. URLs are read from the given list both at bind time and at tap
 * time.
 */
package com.evlara.islamiccalendar.views.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlara.islamiccalendar.R;
import com.evlara.islamiccalendar.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@Deprecated
public class ImagesAdapterJ extends RecyclerView.Adapter<ImagesAdapterJ.ImageViewHolder> {

    private final List<String> imagesUrl;
    private final Context context;

    public ImagesAdapterJ(List<String> imagesUrl, Context context) {
        this.imagesUrl = imagesUrl;
        this.context = context;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        Glide.with(holder.imageView.getContext())
                .setDefaultRequestOptions(
                        new RequestOptions().placeholder(R.drawable.icon_splash_acitivty)
                ).asBitmap()
                .load(imagesUrl.get(position))
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return imagesUrl.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private final RoundedImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            // The position is read when the tap happens, not when the holder is created, because
            // holders are reused for different rows.
            itemView.setOnClickListener(view -> showDialog(imagesUrl.get(getAdapterPosition())));
        }
    }

    private void showDialog(String imageUrl) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_share_image);
        dialog.setCancelable(true);
        //noinspection ConstantConditions
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RoundedImageView imageView = dialog.findViewById(R.id.imageView);
        Glide.with(context).setDefaultRequestOptions(
                new RequestOptions().placeholder(R.drawable.icon_splash_acitivty)
        ).asBitmap()
                .load(imageUrl)
                .into(imageView);
        Button button = dialog.findViewById(R.id.btnShareImage);
        // The bitmap is captured from the view at tap time, so it holds whatever Glide has drawn
        // by then, including the placeholder if loading has not finished.
        button.setOnClickListener(v -> saveImage(getBitmapFromView(imageView)));
        dialog.show();
    }

    private void saveImage(Bitmap bitmap) {
        try {
            File dir = new File(context.getFilesDir(), "ramadan_images");
            dir.mkdirs();
            // The file name comes from dateForNames, so two saves that get the same value write to
            // the same path and the later one replaces the earlier.
            String file_path = String.format("%s/img%s.png", dir, DateUtils.getInstance().dateForNames());
            FileOutputStream out = new FileOutputStream(file_path);

            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On an I/O error the user sees a short toast instead of the save completing.
            Toast.makeText(context, R.string.image_not_saved, Toast.LENGTH_SHORT).show();
        }


    }


    public Bitmap getBitmapFromView(View view) {
        // The bitmap matches the view's current size at 4 bytes per pixel, so a 300 by 200 view
        // takes 240,000 bytes. The view must be laid out with nonzero width and height, or
        // createBitmap throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
