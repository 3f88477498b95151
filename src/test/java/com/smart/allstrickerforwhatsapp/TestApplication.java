/*
 * Runs the app's own startup with SoLoader in test mode set first, then initialises Fresco with
 * heap buffer memory chunks and native code disabled.
 */
package com.smart.allstrickerforwhatsapp;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

/** The app under Robolectric: Fresco without its native libraries, which the host lacks. */
public class TestApplication extends MyApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        // BUFFER_MEMORY makes Fresco keep image data in Java buffers instead of native memory.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build());
    }
}
