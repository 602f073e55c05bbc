package one.pkg.mod.krypton_fnp.shared.network.compression;

import io.airlift.compress.lz4.Lz4Compressor;
import io.airlift.compress.lz4.Lz4Decompressor;

import one.pkg.mod.krypton_fnp.shared.KryptonConfig;
import one.pkg.mod.krypton_fnp.shared.KryptonSharedBootstrap;

/**
 * LZ4 compression helpers backed by aircompressor.
 */
public final class LZ4Util {

    public static final boolean AVAILABLE;

    static {
        boolean ok = false;
        // Catching Throwable also covers linkage errors when the library is absent, so class
        // initialization never fails and AVAILABLE becomes false instead.
        try {
            // Smoke test to detect initialization errors in this environment.
            Lz4Compressor c = new Lz4Compressor();
            Lz4Decompressor d = new Lz4Decompressor();

            byte[] tiny = {1, 2, 3, 4, 5, 6, 7, 8};
            byte[] comp = new byte[c.maxCompressedLength(tiny.length)];
            int cLen = c.compress(tiny, 0, tiny.length, comp, 0, comp.length);
            byte[] round = new byte[tiny.length];
            // The result is not compared with the input; the test only requires both calls to
            // complete without throwing.
            d.decompress(comp, 0, cLen, round, 0, round.length);
            ok = true;
        } catch (Throwable e) {
            KryptonSharedBootstrap.LOGGER.warn(
                    "LZ4 (aircompressor) self-test failed – LZ4 compression will be unavailable. Cause: {}",
                    e.toString()
            );
        }
        // Assigned once after the try so the final field is set on both the success and failure
        // paths.
        AVAILABLE = ok;
    }

    private LZ4Util() {
    }

    /**
     * @return {@code true} if LZ4 is both available on this platform AND selected by the operator
     */
    public static boolean isEnabled() {
        // The config value is read on every call rather than cached.
        return AVAILABLE && KryptonConfig.compressionAlgorithm == CompressionAlgorithm.LZ4;
    }

    /**
     * Human-readable status string for the startup log.
     */
    public static String statusDescription() {
        if (!AVAILABLE) return "unavailable (library init failed)";
        return KryptonConfig.compressionAlgorithm == CompressionAlgorithm.LZ4
                ? "enabled (Java, aircompressor 0.27, level " + KryptonConfig.lz4Level + ")"
                : "available but not selected";
    }

    /**
     * Create a new aircompressor LZ4 compressor instance.
     *
     * @throws IllegalStateException if LZ4 is not enabled.
     */
    public static Lz4Compressor createCompressor() {
        // Callers should check isEnabled first; each call returns a fresh instance.
        if (!isEnabled()) throw new IllegalStateException(
                "LZ4 is not enabled. Check krypton_fnp-common.toml.");
        return new Lz4Compressor();
    }

    /**
     * Create a new aircompressor LZ4 decompressor instance.
     *
     * @throws IllegalStateException if LZ4 is not enabled.
     */
    public static Lz4Decompressor createDecompressor() {
        if (!isEnabled()) throw new IllegalStateException(
                "LZ4 is not enabled. Check krypton_fnp-common.toml.");
        return new Lz4Decompressor();
    }

    /**
     * Upper bound on the compressed output size for a given uncompressed input size:
     * totalSize + (totalSize / 255) + 16
     */
    public static int maxCompressedLength(int uncompressedSize) {
        // Integer division; for example, 1000 bytes gives 1000 + 3 + 16 = 1019.
        return uncompressedSize + (uncompressedSize / 255) + 16;
    }
}
