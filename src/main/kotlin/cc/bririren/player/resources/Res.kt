/*
 * Declares the empty objects that serve only as receivers for the string and font accessor
 * extensions, such as `Res.font.manrope_bold`.
 */
package cc.bririren.player.resources

/**
 * The resource accessor the Compose resources generator would write: each nested object is the
 * receiver that the generated `Res.string.*` and `Res.font.*` extensions hang on. It is public
 * because the `Res.all*Resources` extensions in ActualResourceCollectors.kt are.
 */
object Res {
  public object string

  public object font
}
