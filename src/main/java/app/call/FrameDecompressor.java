/*
 * Coroutine body that inflates a zlib-compressed frame for a participant tile and hands the raw
 * planes to that tile's view. create copies the scope and the tile into a fresh instance that
 * holds the CameraFramePair in L$0, and invoke runs that instance straight through. invokeSuspend
 * inflates the data in 4 KB chunks, then calls pushFrame with the frame's facing, width and
 * height. A failure is reported through ErrorReporter instead of propagating, and the Inflater is
 * ended on both the success and the failure path.
 */
package app.call;

import android.util.Log;

import com.priretia.bluetoothlive.model.CameraFrame;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import base.CameraFramePair;
import base.Unit;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import errors.ErrorReporter;
import lambdas.SuspendLambda;
import functions.Function2;
import scope.CoroutineScope;

public final class FrameDecompressor extends SuspendLambda implements Function2 {
    /**
     * Holds the CameraFramePair argument stored by create; invokeSuspend reads it back.
     */
    public Object L$0;
    public final CoroutineScope $this_apply;
    public final ParticipantTileFragment $viewHolder;

    public FrameDecompressor(CoroutineScope coroutineScope, ParticipantTileFragment participantTileFragment, Continuation continuation) {
        super(2, continuation);
        this.$this_apply = coroutineScope;
        this.$viewHolder = participantTileFragment;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        FrameDecompressor frameDecompressor = new FrameDecompressor(this.$this_apply, this.$viewHolder, continuation);
        frameDecompressor.L$0 = obj;
        return frameDecompressor;
    }

    /**
     * Each call builds a new instance for the frame, runs invokeSuspend synchronously and returns
     * Unit.
     */
    @Override
    public final Object invoke(Object cameraFramePair, Object continuation) {
        ((FrameDecompressor) create((Continuation) continuation, (CameraFramePair) cameraFramePair)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ErrorReporter.throwOnFailure(obj);
        var pair = (CameraFramePair) this.L$0;
        CameraFrame frame = (CameraFrame) pair.realFrame;
        byte[] data = (byte[]) pair.data;

        var inflater = new Inflater();
        try {
            Log.d(com.bumptech.glide.c_2.n(this.$this_apply), "[video receive] 2a. decompress start");

            inflater.setInput(data);
            // The output stream starts sized to the compressed length and grows as inflated chunks
            // are written.
            var outputStream = new ByteArrayOutputStream(data.length);
            var buffer = new byte[4096];
            while (!inflater.finished()) {
                // A truncated frame, or one that needs a preset dictionary, would never finish.
                if (inflater.needsInput() || inflater.needsDictionary()) {
                    throw new DataFormatException("incomplete frame");
                }
                // Each inflate call fills at most 4096 bytes, and exactly the returned count is
                // written.
                outputStream.write(buffer, 0, inflater.inflate(buffer));
            }

            inflater.end();
            outputStream.close();

            data = outputStream.toByteArray();
            Log.d(com.bumptech.glide.c_2.n(this.$this_apply), "[video receive] 2b. decompress end");

            // A tile without a view drops the decoded frame.
            var tileView = this.$viewHolder.tileView;
            if (tileView != null) {
                tileView.pushFrame(frame.getCameraFacing(), frame.getWidth(), frame.getHeight(), data);
            }
        } catch (Throwable th) {
            // Ending the inflater here also covers failures thrown before the end call on the
            // success path.
            inflater.end();
            ErrorReporter.report(th);
        }
        return Unit.INSTANCE;
    }
}
