/*
 * Gives tests one stub API server, with Api aimed at its base address, and a poll that drives
 * Robolectric's main looper until a condition holds.
 */
package com.torlevel.hdhots;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;

import com.torlevel.util.Api;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The stub API server of stubs/server on a free loopback port, with Api pointed at it. */
final class StubServer {

    private static ApiServer server;

    static String start() throws IOException {
        // Made on the first call only; later calls reuse it and just aim Api at it again.
        if (server == null) {
            server = new ApiServer(new File("stubs/server"), 0);
        }
        Api.setBase(server.base());
        return server.base();
    }

    /** Runs the paused main looper, its clock 250 ms on each turn, until done or 10 s have passed. */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // Checked once more, so a condition met on the last turn still returns true.
        return done.getAsBoolean();
    }
}
