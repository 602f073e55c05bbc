/*
 * Checks that startup reads the settings file from the given folder and that LZ4 turns on only
 * once that file selects it.
 */
package one.pkg.mod.krypton_fnp.shared;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import one.pkg.mod.krypton_fnp.shared.network.compression.CompressionAlgorithm;
import one.pkg.mod.krypton_fnp.shared.network.compression.LZ4Util;

class KryptonSharedBootstrapTest {

    @TempDir
    Path dir;

    @Test
    void loadsSettingsFile() throws Exception {
        // The config is static and shared with other tests, so the starting algorithm is set
        // explicitly.
        KryptonConfig.compressionAlgorithm = CompressionAlgorithm.ZLIB;
        // The temp folder is empty here, so nothing loads and LZ4 stays off.
        KryptonSharedBootstrap.init(dir);
        assertFalse(LZ4Util.isEnabled());
        // Covers a comment line, a blank line, a quoted value and a trailing comment, which must
        // all parse to LZ4 at level 3.
        Files.writeString(dir.resolve("krypton_fnp-common.toml"),
                "# on\n\ncompressionAlgorithm = \"LZ4\"\nlz4Level = 3 # fast\n");
        KryptonSharedBootstrap.init(dir);
        assertTrue(LZ4Util.isEnabled() && LZ4Util.statusDescription().endsWith("level 3)"));
    }
}
