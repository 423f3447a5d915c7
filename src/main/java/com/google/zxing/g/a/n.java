/*
 * Turns a b_2 into a result by reading a version and level from an a_2 parser, splitting its
 * codewords into blocks, correcting each block in place through field a, and joining the data
 * bytes of all blocks in block order for m.a. If the first pass throws, the parser gets a fixed
 * series of calls and one retry runs, and that retry's result is tagged with r(true).
 */
package com.google.zxing.g.a;

import com.google.zxing.b.b_2;
import com.google.zxing.d_2;
import com.google.zxing.f_2;

import java.util.Map;

public final class n {

	private final com.google.zxing.b.b.c a;

	public n() {
		this.a = new com.google.zxing.b.b.c(
				com.google.zxing.b.b.a_2.e);
	}

	private void a(byte[] codewordBytes, int numDataCodewords)
			throws d_2 {
		int numCodewords = codewordBytes.length;
		int[] codewordsInts = new int[numCodewords];
		for (int i = 0; i < numCodewords; i++) {
			// Masks to 0..255 so negative bytes aren't sign-extended; byte -1 becomes 255.
			codewordsInts[i] = codewordBytes[i] & 0xFF;
		}
		int numECCodewords = codewordBytes.length - numDataCodewords;
		try {
			a.a(codewordsInts, numECCodewords);
		} catch (com.google.zxing.b.b.d e) {
			throw d_2.a();
		}

		// Only data codewords are copied back; the trailing check codewords keep their original
		// bytes.
		for (int i = 0; i < numDataCodewords; i++) {
			codewordBytes[i] = (byte) codewordsInts[i];
		}
	}

	public com.google.zxing.b.e a(b_2 bits,
			Map hints) throws f_2, d_2 {

		a_2 parser = new a_2(bits);
		f_2 fe = null;
		d_2 ce = null;
		try {
			return a(parser, hints);
		} catch (f_2 fe_) {
			fe = fe_;
		} catch (d_2 ce_) {
			ce = ce_;
		}

		// Second attempt; if it also fails, the first error is reported
		try {
			parser.d();
			parser.a(true);
			parser.b();
			parser.a();
			parser.e();

			com.google.zxing.b.e result = a(parser, hints);
			r rx = new r(true);
			result.a(rx);
			return result;
		} catch (f_2 | d_2 rethrow) {
			// The first pass's error wins over the retry's, with f_2 checked before d_2.
			if (fe != null) {
				throw fe;
			}
			if (ce != null) {
				throw ce;
			}
			throw rethrow;
		}
	}

	private com.google.zxing.b.e a(a_2 parser,
			Map hints) throws f_2, d_2 {

		s version = parser.b();
		o ecLevel = parser.a().a();

		b[] dataBlocks = b.a(parser.c(), version, ecLevel);

		// The summed data codeword counts size resultBytes exactly, so the copy loop below fills
		// it with no gap.
		int totalBytes = 0;
		for (b dataBlock : dataBlocks) {
			totalBytes += dataBlock.a();
		}
		byte[] resultBytes = new byte[totalBytes];
		int resultOffset = 0;

		for (b dataBlock : dataBlocks) {
			byte[] codewordBytes = dataBlock.b();
			int numDataCodewords = dataBlock.a();

			a(codewordBytes, numDataCodewords);
			for (int i = 0; i < numDataCodewords; i++) {
				resultBytes[resultOffset++] = codewordBytes[i];
			}
		}
		return m.a(resultBytes, version, ecLevel, hints
		);
	}
}
