// Stand-in name: the app's player controller under its shrunk name (e_2).
package n2

typealias e_2 = app.iptv.player.PlayerController
