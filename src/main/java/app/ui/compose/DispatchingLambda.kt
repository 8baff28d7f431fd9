package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda that renders one of several kinds of content, chosen by [type].
 */
class DispatchingLambda(
    val contentProvider: Any,
    val renderContent: Any,
    val flags: Int,
    val type: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    constructor(fragment: SoundGamesFragment, flags: Int, question: QuestionBase) :
        this(fragment, question, flags, 6)

    fun RenderContent(composer: Composer, changed: Int) {
        when (type) {

            0 -> {
                val provider = contentProvider as Function0<*>
                val content = renderContent as LazyListState
                RenderContent0(provider, content, composer, updateChangedFlags(flags or 1))
            }
            1 -> {
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val wrapper = contentProvider as Callback
                composer.startReplaceableGroup(15454635)

                // The saver depends on the kind of the shared key instance
                val saver = when (ContentKey.shared.kind) {
                    3 -> LazyListState.u
                    else -> ContentKey.saver
                }
                val activeState = rememberStateHolder(
                    arrayOf<Any>(),
                    saver,
                    Initializers.stateHolder,
                    composer
                ) as ContentKey

                activeState.key = composer.consume(Keys.stable)

                composer.endReplaceableGroup()

                wrapper.cell.value = activeState
                val composeWrapper = renderContent as Function3<Callback, Composer, Int, Unit>
                composeWrapper.invoke(wrapper, composer, (flags shl 3) and 112 or 8)
            }

            2 -> {
                val properties = contentProvider as AnnotatedString
                val state = renderContent as List<*>
                RenderList(properties, state, composer, updateChangedFlags(flags or 1))
            }
            3 -> {
                val properties = contentProvider as Array<ProvidedValue<*>>
                val arguments = renderContent as Function2<Composer, Int, Unit>
                RenderParts(properties.copyOf(), arguments, composer, updateChangedFlags(flags or 1))
            }
            4 -> {
                val manager = contentProvider as Launcher
                val entryPoint = renderContent
                manager.launch(entryPoint, composer, updateChangedFlags(flags) or 1)
            }
            5 -> {
                val view = contentProvider as AndroidComposeView
                val composeCallback = renderContent as Function2<Composer, Int, Unit>
                renderView(view, composeCallback, composer, updateChangedFlags(flags or 1))
            }


            else -> {
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val question = renderContent as QuestionBase
                val builder = AnnotatedString.Builder()

                val color = (contentProvider as SoundGamesFragment).run {
                    SoundGamesFragment.INITIAL_STATE

                    val colors = listOf(Color.f, Color.h, Color.g)
                    colors[flags % colors.size]
                }

                builder.withStyle(SpanStyle(color = color)) {
                    append(question.text!!)
                }


                val font = builder.toAnnotatedString()


                val fontSize = 22.sp


                BasicText(
                    font,
                    Modifier.padding(8.dp),
                    0L,
                    fontSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign.Center,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    3120,
                    0,
                    261620
                )
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) =
        RenderContent(composer, changed)
}
