/*
 * Runs the real startup, then compresses one string with LZ4 and restores it, printing the
 * original, compressed and restored sizes.
 */
package one.pkg.mod.krypton_fnp;

import java.nio.file.Path;

import one.pkg.mod.krypton_fnp.shared.KryptonSharedBootstrap;
import one.pkg.mod.krypton_fnp.shared.network.compression.LZ4Util;

/** Stands in for the mod loader: starts the mod on config folder args[0], then packs args[1]. */
public class LoaderExample {

    public static void main(String[] args) throws Exception {
        KryptonSharedBootstrap.init(Path.of(args[0]));
        // The restore buffer is exactly the input length, which decompression must fill to
        // reproduce the text.
        byte[] in = args[1].getBytes(), out = new byte[in.length];
        // Worst-case size, so the compressor never runs short even on data that doesn't shrink.
        byte[] comp = new byte[LZ4Util.maxCompressedLength(in.length)];
        // Needs compressionAlgorithm = LZ4 in the config; with ZLIB the factories throw
        // IllegalStateException.
        int cLen = LZ4Util.createCompressor().compress(in, 0, in.length, comp, 0, comp.length);
        int dLen = LZ4Util.createDecompressor().decompress(comp, 0, cLen, out, 0, out.length);
        System.out.println(in.length + " -> " + cLen + " -> " + dLen + " bytes: " + new String(out));
    }
}
