/*
 * Tests how LZ4Util follows the static config: its status text, whether it is enabled, and whether
 * its compressor and decompressor factories work.
 */
package one.pkg.mod.krypton_fnp.shared.network.compression;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import one.pkg.mod.krypton_fnp.shared.KryptonConfig;

class LZ4UtilTest {

    @Test
    void selfTestAndSelection() {
        // The library must pass its self-test, or the selection checks below mean nothing.
        assertTrue(LZ4Util.AVAILABLE);
        // Only the static field changes; no file is loaded, yet the status follows it.
        KryptonConfig.compressionAlgorithm = CompressionAlgorithm.ZLIB;
        assertFalse(LZ4Util.isEnabled());
        assertEquals("available but not selected", LZ4Util.statusDescription());
        KryptonConfig.compressionAlgorithm = CompressionAlgorithm.LZ4;
        KryptonConfig.lz4Level = 7;
        assertTrue(LZ4Util.isEnabled());
        // The level shown comes straight from KryptonConfig.lz4Level.
        assertEquals("enabled (Java, aircompressor 0.27, level 7)", LZ4Util.statusDescription());
    }

    @Test
    void roundTripOnlyWhenEnabled() {
        // Set here because the other test may leave ZLIB selected.
        KryptonConfig.compressionAlgorithm = CompressionAlgorithm.LZ4;
        byte[] in = "packet packet packet".getBytes(), out = new byte[in.length];
        byte[] comp = new byte[LZ4Util.maxCompressedLength(in.length)];
        int cLen = LZ4Util.createCompressor().compress(in, 0, in.length, comp, 0, comp.length);
        LZ4Util.createDecompressor().decompress(comp, 0, cLen, out, 0, out.length);
        assertArrayEquals(in, out);
        // With ZLIB selected, both factories refuse, and the message names the file to edit.
        KryptonConfig.compressionAlgorithm = CompressionAlgorithm.ZLIB;
        assertTrue(assertThrows(IllegalStateException.class, LZ4Util::createCompressor)
                .getMessage().contains("krypton_fnp-common.toml"));
        assertThrows(IllegalStateException.class, LZ4Util::createDecompressor);
        // Sizing still works with LZ4 deselected, unlike the factories.
        assertEquals(1019, LZ4Util.maxCompressedLength(1000));
    }
}
