/*
 * Maps a fixed set of named colors to the color strings they carry and back again. Lookup matches
 * strings case-insensitively and falls back to BLACK.
 */
package edu.norlera.refactorings.constant;

/**
 * The {@code Color} class defines the available colors .
 */
public enum Color {
  RED("#FF467A"),
  PINK("#FFBBE7"),
  YELLOW("#FDFFBB"),
  ORANGE("#FFA145"),
  GREEN("#2b908f"),
  WHITE("white"),
  BLACK("#434348"),
  BLUE("#5492EF"),
  LIGHT_BLUE("#8CBAFC");

  private String hex;

  Color(String hex) {
    this.hex = hex;
  }

  /**
   * Get color from a color hex code.
   *
   * @param hex color hex code
   * @return the color
   */
  public static Color getColor(String hex) {
    for (Color color : Color.values()) {
      if (color.getHex().equalsIgnoreCase(hex)) {
        return color;
      }
    }

    // Reached when nothing matches, including a null argument, because equalsIgnoreCase returns
    // false for null.
    return BLACK;
  }

  /**
   * Get the color hex code.
   *
   * @return the hex code
   */
  public String getHex() {
    return hex;
  }
}
