/*
 * Enumeration of media kinds: image, emoji, video, avatar, audio, file and unknown.
 */
package unnamed;

public enum MediaType {
  IMAGE,
  EMOJI,
  VIDEO,
  AVATAR,
  AUDIO,
  FILE,
  UNKNOWN;

  MediaType() {
  }
}
