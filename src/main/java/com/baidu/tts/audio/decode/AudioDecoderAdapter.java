/*
 * Converter that decodes an encoded byte buffer into PCM bytes through SpeechDecoder. decode2
 * allocates room for a fixed 50-fold expansion, and s2b trims the decoded shorts to the reported
 * size before converting them to bytes. On a nonzero return code or an exception, an empty array
 * is returned. release does nothing.
 */
package com.baidu.tts.audio.decode;

import android.util.Log;

import com.baidu.speechsynthesizer.utility.SpeechDecoder;
import com.baidu.tts.util.DataTool;

public class AudioDecoderAdapter implements
        Converter<byte[], byte[]> {

    @Override
    public byte[] decode2(byte[] bytes) {
        // A null input throws here, before the try, so that exception is not caught.
        int length = bytes.length;
        // Room for 50 output bytes per input byte, held as 16-bit samples: 100 input bytes give
        // 2500 shorts, and 5000 is passed as the capacity.
        short[] s = new short[length * 50 / 2];
        byte[] res = new byte[0];

        int[] out1 = {0};
        try {
            int hkwdEngineDecode = new SpeechDecoder().decode(bytes, length, s, out1, length * 50, 0);
            if (hkwdEngineDecode != 0) {
                Log.e("AudioDecoderAdapter", "ret != 0");
            } else {
                byte data[] = s2b(out1, s);
                res = data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public void release() {

    }


    // 对int[] outSize,short[] res进行处理
    private byte[] s2b(int[] outSize, short[] res) {
        byte[] pcmBytes = new byte[0];
        // outSize[0] is treated as a byte count: 3000 gives 1500 shorts, copied from the front of
        // res.
        short[] arr = new short[outSize[0] / 2];
        System.arraycopy(res, 0, arr, 0, arr.length);
        pcmBytes = DataTool.toBytes(arr);
        return pcmBytes;
    }

}
