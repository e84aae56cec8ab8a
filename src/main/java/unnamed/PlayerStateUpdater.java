package unnamed;

import androidx.media3.exoplayer.c_2;

/** Sends message 2 to the player's handler when any of the player's trigger conditions holds. */
public final class PlayerStateUpdater {

    public final c_2 player;
    public PlayerStateUpdater(c_2 player) {
        this.player = player;
    }

    public final void maybeRequestStop() {
      int z = c_2.j0;
      c_2 player = this.player;
      if (!player.w
          && (!player.E || !player.D.d)
          && !player.U) {
        return;
      }

      player.h.f(2);
    }
  }
