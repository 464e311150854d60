/*
 * Runs a cleanup step chosen by kind when a result arrives, and ignores the result value itself.
 * Kind 0 releases a Surface and its SurfaceTexture. Other kinds close an output handle, drop its
 * surface from the owning processor's outputSurfaces and remove that surface from the processor's
 * GlRenderer.
 */
package camera;

import effects.EffectsSurfaceProcessor;

import gl.GlChecks;

import processing.GlRenderer;
import processing.OutputSurfaceProcessor;
import processing.SurfaceOutputHandle;

import util.ResultConsumer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCleanupConsumer implements ResultConsumer {
    public final int kind;
    /**
     * Holds a Surface for kind 0, an OutputSurfaceProcessor for kind 1 and an
     * EffectsSurfaceProcessor otherwise. The resource is either the matching SurfaceTexture or a
     * SurfaceOutputHandle.
     */
    public final Object owner;
    public final Object resource;

    public SurfaceCleanupConsumer(int kind, Object owner, Object resource) {
        this.kind = kind;
        this.owner = owner;
        this.resource = resource;
    }

    public void accept(Object result) {
        Surface surface;
        SurfaceOutputHandle key;
        GlRenderer renderer;
        switch (this.kind) {
            case 0:
                Surface surface2 = (Surface) this.owner;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.resource;
                // Releases the Surface before the SurfaceTexture it was built on.
                surface2.release();
                surfaceTexture.release();
                return;
            case 1:
                OutputSurfaceProcessor captureOwner = (OutputSurfaceProcessor) this.owner;
                key = (SurfaceOutputHandle) this.resource;
                // The handle is closed even if it has no entry in outputSurfaces.
                key.close();
                surface = (Surface) captureOwner.outputSurfaces.remove(key);
                // A null removal result means the handle had no surface registered, so the
                // renderer is left untouched; a repeated call for the same key therefore does no
                // renderer work.
                if (surface != null) {
                    renderer = captureOwner.renderer;
                    // Passes the renderer's initialized flag and glThread to GlChecks before the
                    // surface is removed from the renderer.
                    GlChecks.checkInitialized(renderer.initialized, true);
                    GlChecks.checkThread(renderer.glThread);
                    renderer.removeOutputSurface(surface, true);
                }
                return;
            default:
                // Same steps as kind 1, applied to an EffectsSurfaceProcessor and its renderer.
                EffectsSurfaceProcessor videoOwner = (EffectsSurfaceProcessor) this.owner;
                key = (SurfaceOutputHandle) this.resource;
                key.close();
                surface = (Surface) videoOwner.outputSurfaces.remove(key);
                if (surface != null) {
                    renderer = videoOwner.renderer;
                    GlChecks.checkInitialized(renderer.initialized, true);
                    GlChecks.checkThread(renderer.glThread);
                    renderer.removeOutputSurface(surface, true);
                }
                return;
        }
    }
}
