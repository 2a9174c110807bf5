/*
 * Supplies an indication whose node ignores the interaction source and only draws the content, so
 * nothing marks pressed or focused states.
 */
package cc.bririren.player.ui.theme

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode

object NoIndication : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode =
        object : Modifier.Node(), DrawModifierNode {
            override fun ContentDrawScope.draw() { drawContent() }
        }
    /**
     * Identity equality and a fixed hash make every use compare equal.
     */
    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = -1
}
