/*
 * Registers five font weights as Compose font resources, each built lazily inside CommonMainFont0.
 * They are reached two ways: through the `Res.font` extension properties, or through the
 * collector, which copies all five into a caller's map keyed by name. Both ways read the same lazy
 * property, so each `init_*` function runs at most once and both hand out the same instance.
 * Calling the collector forces all five resources to be built.
 */
@file:OptIn(InternalResourceApi::class)

package cc.bririren.player.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Holds one FontResource per file in the common font folder, each built on first read. A font is
 * read whole, so its item carries -1 for offset and size.
 */
internal object CommonMainFont0 {
  /**
   * The default `lazy` mode is synchronized, so the first read builds the resource once even when
   * several threads race to read it.
   */
  public val manrope_bold: FontResource by 
      lazy { init_manrope_bold() }

  public val manrope_extrabold: FontResource by 
      lazy { init_manrope_extrabold() }

  public val manrope_medium: FontResource by 
      lazy { init_manrope_medium() }

  public val manrope_regular: FontResource by 
      lazy { init_manrope_regular() }

  public val manrope_semibold: FontResource by 
      lazy { init_manrope_semibold() }
}

@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  // Reading each property here builds its resource, so after this call every font exists. The keys
  // repeat the property names, and `put` overwrites any entry the map already had under the same
  // key.
  map.put("manrope_bold", CommonMainFont0.manrope_bold)
  map.put("manrope_extrabold", CommonMainFont0.manrope_extrabold)
  map.put("manrope_medium", CommonMainFont0.manrope_medium)
  map.put("manrope_regular", CommonMainFont0.manrope_regular)
  map.put("manrope_semibold", CommonMainFont0.manrope_semibold)
}

/**
 * The getter only forwards to the object, so this accessor and the collector share one lazily
 * built instance.
 */
internal val Res.font.manrope_bold: FontResource
  get() = CommonMainFont0.manrope_bold

/**
 * The id string is the resource's key, and its one item has an empty qualifier set. That item is
 * therefore the only file offered whatever the environment.
 */
private fun init_manrope_bold(): FontResource = FontResource(
  "font:manrope_bold",
  setOf(
    ResourceItem(setOf(), "composeResources/cc.bririren.player.resources/font/manrope_bold.ttf", -1, -1),
  )
)

internal val Res.font.manrope_extrabold: FontResource
  get() = CommonMainFont0.manrope_extrabold

private fun init_manrope_extrabold(): FontResource = FontResource(
  "font:manrope_extrabold",
  setOf(
    ResourceItem(setOf(), "composeResources/cc.bririren.player.resources/font/manrope_extrabold.ttf", -1, -1),
  )
)

internal val Res.font.manrope_medium: FontResource
  get() = CommonMainFont0.manrope_medium

private fun init_manrope_medium(): FontResource = FontResource(
  "font:manrope_medium",
  setOf(
    ResourceItem(setOf(), "composeResources/cc.bririren.player.resources/font/manrope_medium.ttf", -1, -1),
  )
)

internal val Res.font.manrope_regular: FontResource
  get() = CommonMainFont0.manrope_regular

private fun init_manrope_regular(): FontResource = FontResource(
  "font:manrope_regular",
  setOf(
    ResourceItem(setOf(), "composeResources/cc.bririren.player.resources/font/manrope_regular.ttf", -1, -1),
  )
)

internal val Res.font.manrope_semibold: FontResource
  get() = CommonMainFont0.manrope_semibold

private fun init_manrope_semibold(): FontResource = FontResource(
  "font:manrope_semibold",
  setOf(
    ResourceItem(setOf(), "composeResources/cc.bririren.player.resources/font/manrope_semibold.ttf", -1, -1),
  )
)
