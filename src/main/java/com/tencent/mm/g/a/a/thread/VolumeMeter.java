package com.tencent.mm.g.a.a.thread;

import android.media.AudioRecord;
import android.os.Handler;

import java.util.Locale;

public class VolumeMeter extends Thread {
	
	private static int sampleRate = 8000;
	private static int threshold = 2400;
	
	private volatile boolean running = true;
	private Handler listenerHandler;
	private AudioRecord recorder;
	private int bufferSize;
	private int tickCount;

	/**
	 * Clearing the flag ends the loop after the current read, and run then stops and releases the
	 * recorder. A call before run starts lets it read nothing.
	 */
	public void stopRecording() {
		if (this.running) {
			this.running = false;
		}
	}

	public void run() {
		try {
			this.recorder.startRecording();
			byte[] recordBuf = new byte[bufferSize];
			while (this.running) {
				tickCount++;
				// This pauses about 20 ms between reads, so levels are sent at most about 50 times
				// a second.
				Thread.sleep(20);
				// Adding 1 keeps the divisor non-zero when read returns 0.
				int readSize = recorder.read(recordBuf, 0, bufferSize) + 1;
				int i = 0;
				int volume = 0;
				for (i = 0; i < recordBuf.length; i++) {
					volume += recordBuf[i] * recordBuf[i];
				}
				volume = volume / readSize;
				int sizeInDb = volume;
				// 音量归一化到 0~1，保留两位小数
				double level = Double.valueOf(String.format(Locale.ROOT, "%.2f", new Object[] { Double
						.valueOf((sizeInDb - threshold < 0) ? 0
								: (((sizeInDb - threshold) > threshold) ? 1
										: (Double.valueOf(sizeInDb - threshold) / threshold))) }));
				// Levels at or below 2400 give 0 and above 4800 give 1, with a linear scale
				// between. For example, 3600 gives 0.5, sent as what = 50.
				if (this.listenerHandler != null){
					listenerHandler.sendEmptyMessage((int)(level*100));
				}
			}
			recorder.stop();

			this.bufferSize = 100;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The recorder is released after a failure too; release() also stops a running recording.
			if (recorder != null) {
				recorder.release();
			}
		}

	}
}
