/*
 * Mutable holder, tagged with a session id, for eight figures: video frame number, fps and
 * quality, size, time, bitrate and speed. toString prints them all in constructor order.
 */
package media.session;

public final class Statistics {
	public long sessionId;
	public int videoFrameNumber;
	public float videoFps;
	public float videoQuality;
	public long size;
	public int time;
	public double bitrate;
	public double speed;

	/**
	 * The arguments are positional and several share a type. Swapping sessionId and size (both
	 * long) or bitrate and speed (both double) still compiles silently.
	 */
	public Statistics(final long sessionId, final int videoFrameNumber, final float videoFps, final float videoQuality, final long size, final int time, final double bitrate, final double speed) {
		this.sessionId = sessionId;
		this.videoFrameNumber = videoFrameNumber;
		this.videoFps = videoFps;
		this.videoQuality = videoQuality;
		this.size = size;
		this.time = time;
		this.bitrate = bitrate;
		this.speed = speed;
	}

	@Override
	public final String toString() {
		return new StringBuilder("Statistics{").append("sessionId=").append(sessionId).append(", videoFrameNumber=").append(videoFrameNumber)
				.append(", videoFps=").append(videoFps).append(", videoQuality=").append(videoQuality).append(", size=").append(size)
				.append(", time=").append(time).append(", bitrate=").append(bitrate).append(", speed=").append(speed).append('}')
				.toString();
	}
}
