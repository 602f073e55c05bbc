/*
 * Keeps the packet-compression settings in mutable static fields and overwrites them from a simple
 * key = value file. The tests change these fields and see LZ4Util's state follow without
 * reloading, so a later load or assignment takes effect at once.
 */
package one.pkg.mod.krypton_fnp.shared;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import one.pkg.mod.krypton_fnp.shared.network.compression.CompressionAlgorithm;

/** Operator settings from krypton_fnp-common.toml. */
public final class KryptonConfig {

    public static CompressionAlgorithm compressionAlgorithm = CompressionAlgorithm.ZLIB;
    public static int lz4Level = 1;

    /** Reads {@code key = value} lines; absent keys and a missing file keep their values. */
    public static void load(Path file) throws IOException {
        if (!Files.exists(file)) return;
        for (String line : Files.readAllLines(file)) {
            // Everything after the first # is dropped and only the first = splits, so blank,
            // comment-only or =-less lines are skipped.
            String[] kv = line.replaceAll("#.*", "").split("=", 2);
            if (kv.length < 2) continue;
            String key = kv[0].trim(), value = kv[1].trim().replace("\"", "");
            // The name must match exactly; a bad value throws, and keys read before it stay
            // applied.
            if (key.equals("compressionAlgorithm")) compressionAlgorithm = CompressionAlgorithm.valueOf(value);
            else if (key.equals("lz4Level")) lz4Level = Integer.parseInt(value);
        }
    }
}
