/*
 * Maps a regex match to the next match, or to null when no match is left.
 */
package regex

import kotlin.text.MatchResult

object MatchValueMapper : (MatchResult) -> MatchResult? {
    override fun invoke(match: MatchResult): MatchResult? = match.next()
}
