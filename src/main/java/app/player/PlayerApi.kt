/*
 * Declares an empty interface with no members in the app.player package.
 */
package app.player

interface PlayerApi {}
