/*
 * Draws camera frames on an OpenGL ES 2.0 surface that redraws only when asked. pushFrame checks a
 * frame laid out as a full-size luma plane followed by a half-size chroma plane. It rebuilds the
 * renderer's rotation when the camera facing changes, and reallocates the direct plane buffers and
 * the quad vertices when the frame size changes. It then copies both planes in and requests a
 * redraw. The view and its CameraRenderer share the buffers, the transform and the vertex data,
 * and frames are dropped until the renderer's ready flag is set.
 */
package app.call;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;

import gl.GeometryUtils;

import collections.BufferUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public final class CameraGlView extends GLSurfaceView {
    public final CameraRenderer renderer;

    /**
     * Both surface sizes start at -1, and pushFrame only reads them, for the aspect-ratio math.
     */
    public int surfaceWidth = -1;
    public int surfaceHeight = -1;
    /**
     * Size of the last accepted frame; a change makes pushFrame reallocate the buffers and the
     * vertices.
     */
    public int frameWidth = -1;
    public int frameHeight = -1;
    public ByteBuffer lumaBuffer;
    public ByteBuffer chromaBuffer;

    public CameraGlView(Context context) {
        super(context);

        setEGLContextClientVersion(2);

        renderer = new CameraRenderer(this);

        setRenderer(renderer);
        // Drawing happens only when pushFrame calls requestRender, not continuously.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void pushFrame(int cameraType, int width, int height, byte[] data) {
        if (!renderer.ready) return;

        if (data == null || width <= 0 || height <= 0) return;
        // Sizes are computed in long so width*height cannot overflow int. For example, 640x480
        // gives 307200 luma bytes plus 153600 chroma bytes, 460800 in total, and any shorter array
        // is dropped.
        long lumaSize = (long) width * height;
        long frameSize = lumaSize + lumaSize / 2;
        if (frameSize > Integer.MAX_VALUE || data.length < frameSize) return;

        // The transform is rebuilt only when the facing changes: back cameras rotate 270 degrees
        // about Z and front cameras 90 degrees. Any other value is thrown as an unchecked
        // exception.
        if (renderer.facing != cameraType) {
            renderer.facing = cameraType;

            Matrix.setIdentityM(renderer.transform, 0);

            final int rotation;
            switch (cameraType) {
                case Camera.CameraInfo.CAMERA_FACING_BACK:
                    rotation = 270;
                    break;
                case Camera.CameraInfo.CAMERA_FACING_FRONT:
                    rotation = 90;
                    break;
                default:
                    throw sneakyThrow(new Exception("unhandled type"));
            }

            Matrix.rotateM(renderer.transform, 0, rotation, 0, 0, 1);
        }

        boolean sizeChanged = width != this.frameWidth || height != this.frameHeight;
        this.frameWidth = width;
        this.frameHeight = height;

        // initialize buffers
        if ((lumaBuffer == null && chromaBuffer == null) || sizeChanged) {
            // The chroma size uses int division, so 640x480 gives 153600 bytes; both buffers use
            // native byte order.
            lumaBuffer = ByteBuffer.allocateDirect(frameWidth * frameHeight);
            chromaBuffer = ByteBuffer.allocateDirect(frameWidth * frameHeight / 2);

            lumaBuffer.order(ByteOrder.nativeOrder());
            chromaBuffer.order(ByteOrder.nativeOrder());

            // The frame ratio is width/height, but the view ratio is height/width of the surface.
            // Example: a 640x480 frame (1.333) on a 1080x1920 surface (1.778) takes the first
            // branch, giving w = 1.333, so the quad spans -1.333 to 1.333 in x.
            float renderRatio = (float) frameWidth / frameHeight;
            float viewRatio = (float) surfaceHeight / surfaceWidth;

            if (viewRatio > renderRatio) {
                // stretch horizontally to keep aspect ratio
                float w = viewRatio / renderRatio;
                renderer.rectDrawable.vertices = GeometryUtils.toFloatBuffer(new float[]{
                        -w, -1, w, -1, -w, 1, w, 1
                });
            } else {
                // stretch vertically to keep aspect ratio
                float h = renderRatio / viewRatio;
                renderer.rectDrawable.vertices = GeometryUtils.toFloatBuffer(new float[]{
                        -1, -h, 1, -h, -1, h, 1, h
                });
            }
        }

        // Stops before copying if either plane buffer is missing.
        ByteBuffer[] allocated = {lumaBuffer, chromaBuffer};
        for (int i = 0; i < 2; i++) {
            if (allocated[i] == null) return;
        }

        ArrayList buffers = BufferUtils.toList(allocated);
        ByteBuffer lumaBuffer = (ByteBuffer) buffers.get(0);
        ByteBuffer chromaBuffer = (ByteBuffer) buffers.get(1);

        // Copies the first width*height bytes as luma and the following half as chroma, then
        // rewinds both buffers so the renderer reads them from the start.
        lumaBuffer.put(data, 0, frameWidth * frameHeight);
        lumaBuffer.position(0);
        chromaBuffer.put(data, frameWidth * frameHeight, frameWidth * frameHeight / 2);
        chromaBuffer.position(0);

        Log.d(com.bumptech.glide.c_2.n(this), "[video receive] 3a. request render");
        requestRender();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
