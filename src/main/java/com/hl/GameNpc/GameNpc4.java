/*
 * Ground enemies with ids 4 to 8 that scroll with the land, loop through an animation and are
 * drawn from one sprite sheet. The constructor picks a frame table fm and a sequence fs of row
 * indices. Each fm row holds source x, source y, width, height, then the x and y draw offsets.
 * play steps the index fi on every update, and draw uses the row fs[0][fi]. update also moves the
 * npc, removes it past the left edge and kills it when the player is in state 4 and close by.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

/**
* 
* 跑跳npc
 *
 */
public class GameNpc4 extends GameBasicNpc {

	public GameNpc4(int _id, int _x, int _y, int _w, int _h, int _speed, int _hp) {
		super(_id, _x, _y, _w, _h, _speed, _hp);
		switch (id) {
		case 4:
			fm = new int[][] { { 0, 2, 71, 93, -36, -93 }, { 86, 2, 71, 93, -36, -93 },
					{ 173, 1, 70, 94, -35, -94 }, { 243, 1, 71, 94, -36, -94 }, { 325, 1, 70, 94, -35, -94 },
					{ 413, 3, 70, 92, -35, -92 } };
			fs = new int[][] { { 0, 1, 2, 3, 4 } };
			break;
		case 5:
			fm = new int[][] { { 0, 0, 132, 94, -66, -94 }, { 145, 0, 129, 94, -65, -94 } };
			fs = new int[][] { { 0, 0, 1, 1 } };
			break;
		case 6:
			fm = new int[][] { { 0, 0, 66, 93, -33, -93 }, { 66, 6, 64, 87, -32, -87 },
					{ 130, 0, 72, 93, -36, -93 }, { 207, 0, 67, 93, -34, -93 } };
			fs = new int[][] { { 0, 0, 1, 1, 2, 2, 3, 3 } };
			break;
		case 7:
			fm = new int[][] { { 0, 11, 74, 94, -37, -94 }, { 74, 12, 74, 93, -37, -93 },
					{ 150, 11, 76, 94, -38, -94 }, { 226, 11, 74, 94, -37, -94 }, { 300, 11, 75, 94, -38, -94 } };
			fs = new int[][] { { 0, 1, 2, 3, 4 } };
			break;
		case 8:
			fm = new int[][] { { 0, 0, 92, 90, -46, -90 }, { 98, 0, 97, 90, -49, -90 },
					{ 201, 0, 94, 90, -47, -90 }, { 295, 0, 93, 90, -47, -90 } };
			fs = new int[][] { { 0, 1, 2, 3 } };
			break;
		default:
			break;
		}
		fi = 0;
		// Size comes from the first frame; for example, id 4 gives 71 by 93. The offsets are about
		// minus half the width and minus the height, so x is the frame's horizontal centre and y
		// its bottom.
		width = fm[fs[0][fi]][2];
		height = fm[fs[0][fi]][3];
	}

	@Override
	public void draw(Canvas g, Bitmap im, android.graphics.Paint paint) {
		// Direction 0 draws the frame as stored; any other direction goes through paintFImage with
		// the same source rectangle.
		if (direction == 0) {
			TOOL.paintImage(g, im, x + fm[fs[0][fi]][4],
					y + fm[fs[0][fi]][5], fm[fs[0][fi]][0],
					fm[fs[0][fi]][1], fm[fs[0][fi]][2],
					fm[fs[0][fi]][3], paint);
		} else {
			TOOL.paintFImage(g, im, x + fm[fs[0][fi]][4],
					y + fm[fs[0][fi]][5], fm[fs[0][fi]][0],
					fm[fs[0][fi]][1], fm[fs[0][fi]][2],
					fm[fs[0][fi]][3], paint);
		}
	}

	@Override
	public void drawHp(Canvas g, Bitmap im, android.graphics.Paint paint) {
		// Both bars are centred on x above the sprite top (y - height). The fill sits 5 px below
		// the back and is cropped to the width getCurHpWidth gives for hp out of totalHp.
		TOOL.drawBitmap(g, Data.instance.Face.Game.npcM.imMcSmappHpBack,
				x - Data.instance.Face.Game.npcM.imMcSmappHpBack.getWidth() / 2,  y - height - 20, paint);
		TOOL.paintImage(g, Data.instance.Face.Game.npcM.imMcSmappHpUp,
				x - Data.instance.Face.Game.npcM.imMcSmappHpUp.getWidth() / 2, y - height - 15 , 0, 0,
				TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imMcSmappHpUp.getWidth()),
				Data.instance.Face.Game.npcM.imMcSmappHpUp.getHeight(), paint);
	}

	@Override
	public void update(FaceGame game) {
		play();
		// Direction 0 adds speed to the scroll; the other direction subtracts it. With a land
		// speed of 5 and speed 3, that npc moves left by only 2 per update.
		if(direction == 0){
			x -= (GameData.gameLandSpeed + speed);
		}else{
			x -= (GameData.gameLandSpeed - speed);
		}
		if(x <= -50){
			destroy = true;
		}
		// While the player is in state 4, any such npc at or left of player.x + 50 gets -totalHp
		// through setHp and drops reward type 1 where it stands.
		if(Data.instance.Face.Game.player.state == 4){
			if(x <= Data.instance.Face.Game.player.x + 50){
				setHp(- totalHp);
				Data.instance.Face.Game.rewardM.create(1, x, y);
			}
		}

	}

	@Override
	/**
	 * 动画变化
	 */
	public void play() {
		// fi wraps to 0 after the last entry of fs[state]. Id 5's sequence 0,0,1,1 shows each
		// frame for two updates.
		fi++;
		if (fi > fs[state].length - 1) {
			fi = 0;
		}
	}

}
