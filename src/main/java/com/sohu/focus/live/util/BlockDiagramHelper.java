package com.sohu.focus.live.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.sohu.focus.live.building.model.DTO.BlockDiagramModelVO;

/**
 * Sizes of a building plot's picture: the scale at which it covers a view, and the strip of it shown
 * on a building's page around its first building.
 */
public class BlockDiagramHelper {

    /** Height to width of the strip on the building page (the 750 x 360 picture area). */
    private static final float STRIP_RATIO = 360f / 750f;

    private static final BlockDiagramHelper instance = new BlockDiagramHelper();

    public static BlockDiagramHelper getInstance() {
        return instance;
    }

    /** The smallest scale at which the picture covers the whole view (both sides). */
    public double calculateScale(int photoWidth, int photoHeight, int viewWidth, int viewHeight) {
        return Math.max(viewWidth / (double) photoWidth, viewHeight / (double) photoHeight);
    }

    /**
     * The picture scaled to the screen's width and cut to the strip's height around the point
     * (centerX, centerY) of the picture, with the point's place in the result.
     */
    public BlockDiagramModelVO.BDFirstMarkModelVO createFirstMark(Bitmap source, int screenWidth, int centerX, int centerY) {
        float scale = screenWidth / (float) source.getWidth();
        int windowHeight = Math.min(source.getHeight(), Math.round(screenWidth * STRIP_RATIO / scale));
        int top = Math.max(0, Math.min(centerY - windowHeight / 2, source.getHeight() - windowHeight));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        BlockDiagramModelVO.BDFirstMarkModelVO mark = new BlockDiagramModelVO.BDFirstMarkModelVO();
        mark.setBitmap(Bitmap.createBitmap(source, 0, top, source.getWidth(), windowHeight, matrix, true));
        mark.setCenterX(Math.round(centerX * scale));
        mark.setCenterY(Math.round((centerY - top) * scale));
        return mark;
    }
}
