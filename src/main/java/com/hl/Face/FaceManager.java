/*
 * Owns one instance of each screen (face) and routes every frame's render and update calls, and
 * every touch and key-release event, to the face whose id is held in the static CanvasIndex. Face
 * switches go through GotoFace, which hands the step list to the Gaps face and asks it to move
 * from the current CanvasIndex to the target id. InitClass must run before any dispatch, since it
 * creates all the faces and then enters either the story or the menu. Any dispatcher that has no
 * case for an id, such as Face_Honor, ignores it.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Tooltip.FaceGlobalEffect;
import com.hl.firekingdb.MC;

public class FaceManager {
	/**
	 * Ids are the values CanvasIndex takes; as the switch cases show, Face_Past goes to the
	 * FaceWin instance, Face_Fail to FaceLose and Face_Pause to FacePause.
	 */
	public static final byte Face_Gaps = 0,
			Face_Logo = 1,
			Face_Menu = 2,
			Face_Help = 3,
			Face_ChooseMode = 4,
			Face_ChooseLv = 5,
			Face_Game = 6,
			Face_Past = 7,
			Face_Fail = 8,
			Face_Shop = 9,
			Face_Pays = 10,
			Face_Pause = 11,
			Face_Honor = 12,
			Face_DIALOG = 13,
			Face_Func = 14,
			Face_Rank = 15,
			Face_More = 16,
			Face_ScoreExchange = 17,
			Face_HitEgg = 18,
			Face_Twos = 19,
			Face_ChooseG = 20,
			Face_ItemTwos=21,
			Face_Quit=22,
			Face_ItemBuy=23,
			Face_SetSound = 24,
			Face_Select = 25,
			Face_PetShop = 26,
			Face_Story = 27;
	
	/**
	 * Starts at -123, which matches no case, so nothing is drawn, updated or given input until it
	 * holds a face id.
	 */
	public static byte CanvasIndex = -123;
	public FaceGaps Gaps;	
	public FaceLogo Logo;
	public FaceMenu Menu;
	public FaceChooseLv ChooseLv;
	public FaceSelect select;
	public FaceSetSound setSound;
	public FaceHelp Help;
	public FaceDialogue Dialog;
	public FaceShop Shop;
	public FacePays Pays;
	public FaceRank rank;
	public FaceGame Game;
	public FaceWin Past;
	public FaceLose lose;
	public FacePause Pass;
	public FacePetShop PetShop;
	public FaceStory Story;

	/**
	 * InitTimes must run before FaceGoto so Gaps holds this switch's steps, and the source of the
	 * switch is whichever face is current.
	 */
	public void GotoFace(byte[] time,byte iFace){
		Gaps.InitTimes(time);
		Gaps.FaceGoto(FaceManager.CanvasIndex, iFace);
	}
	/**
	 * Every face exists before the first ComeFace below; a ComeFace such as FaceLose's calls
	 * GotoFace, which uses Gaps.
	 */
	public void InitClass(MC Mc){
		select = new FaceSelect();
		Gaps = new FaceGaps();
		Logo = new FaceLogo();
		Menu = new FaceMenu();
		ChooseLv = new FaceChooseLv();
		setSound = new FaceSetSound();
		Help = new FaceHelp();
		Dialog = new FaceDialogue();
		Shop = new FaceShop();
		Pays = new FacePays();
		rank = new FaceRank();
		Game = new FaceGame();
		Past = new FaceWin();
		lose= new FaceLose();
		Pass = new FacePause();
		PetShop = new FacePetShop();
		Story = new FaceStory();
		// first launch shows the story, later launches go straight to the menu
		// Data.LoadData has already counted this launch, so the first launch sees 1.
		if(Data.loginGameTime<=1){
			Story.ComeFace(Data.instance, 0);
		}else{
			Mc.Face.Menu.ComeFace(Mc, 0);
		}
		
	}
	/**
	 * Face_ChooseMode has no case here, so it draws nothing.
	 */
	public void render(Canvas g, Paint paint,MC Mc) {
			switch (CanvasIndex) {
				case Face_Gaps:
					Gaps.render(g, paint,Mc);					
					break;
				case Face_Logo:
					Logo.render(g, paint,Mc);
					break;
				case Face_Menu:
					Menu.render(g, paint,Mc);
					break;
				case Face_ChooseLv:
					ChooseLv.render(g, paint,Mc);
					break;
				case Face_SetSound:
					setSound.render(g, paint,Mc);
					break;
				case Face_Help:
					Help.render(g, paint,Mc);
					break;
				case Face_DIALOG:
					Dialog.render(g, paint,Mc);
					break;
				case Face_Shop:
					Shop.render(g, paint,Mc);
					break;
				case Face_Pays:
					Pays.render(g, paint,Mc);
					break;
				case Face_Rank:
					rank.render(g, paint,Mc);
					break;
				case Face_Game:
					Game.render(g, paint,Mc);
					break;
				case Face_Past:
					Past.render(g, paint,Mc);
					break;
				case Face_Fail:
					lose.render(g, paint,Mc);
					break;
				case Face_Pause:
					Pass.render(g, paint,Mc);
					break;
				case Face_PetShop:
					PetShop.render(g, paint,Mc);
					break;
				case Face_Select:
					select.render(g, paint,Mc);
					break;
				case Face_Story:
					Story.render(g, paint, Mc);
					break;
			}
		// Resets the shared Paint after the face draws, so colour, alpha or style left by one face
		// does not carry into the next frame.
		paint.reset();
	}

	/**
	 * Called once per tick; FaceLose, for example, advances its slides, stars and hand by one step
	 * per call.
	 */
	public void upData(MC Mc) {
		switch (CanvasIndex) {
			case Face_Gaps:
				Gaps.upData(Mc);
				break;
			case Face_Logo:
				Logo.upData(Mc);
				break;
			case Face_Menu:
				Menu.upData(Mc);
				break;
			case Face_ChooseLv:
				ChooseLv.upData(Mc);			
				break;
			case Face_SetSound:
				setSound.upData(Mc);
				break;
			case Face_Help:
				Help.upData(Mc);				
				break;
			case Face_DIALOG:
				Dialog.upData(Mc); 			
				break;
			case Face_ChooseMode:
				break;
			case Face_Select:
					select.upData(Mc);
				break;
			case Face_Rank:
				rank.upData(Mc);
				break;
			case Face_Shop:
				Shop.upData(Mc);
				break;
			case Face_Pays:
				Pays.upData(Mc);
				break;
			case Face_Game:
				Game.upData(Mc);
				break;
			case Face_Past:
				Past.upData(Mc);
				break;
			case Face_Fail:
				lose.upData(Mc);
				break;
			case Face_Pause:
				Pass.upData(Mc);
				break;
			case Face_PetShop:
				PetShop.upData(Mc);
				break;
			case Face_Story:
				Story.upData(Mc);
				break;
			}
	}

	public void onTouchDown(float tx, float ty) {
		// Every touch-down and touch-up hides the global effect before the face sees the event;
		// touch moves leave it as it is.
		FaceGlobalEffect.setShow(false);
		switch (CanvasIndex) {
			// While Face_Gaps is current, touches are dropped.
			case Face_Gaps:
			break;
			case Face_Logo:
				Logo.onTouchDown(tx, ty);
				break;
			case Face_Menu:
				Menu.onTouchDown(tx, ty);
				break;
			case Face_ChooseLv:
				ChooseLv.onTouchDown(tx, ty);
				break;
			case Face_SetSound:
				setSound.onTouchDown(tx, ty);
				break;
			case Face_Help:
				Help.onTouchDown(tx, ty);
				break;
			case Face_DIALOG:
				Dialog.onTouchDown(tx, ty);				
				break;
			case Face_ChooseMode:
				break;
			case Face_Rank:
				rank.onTouchDown(tx, ty);
				break;
			case Face_Game:
				Game.onTouchDown(tx, ty);
				break;
			case Face_Past:
				Past.onTouchDown(tx, ty);
				break;
			case Face_Fail:
				lose.onTouchDown(tx, ty);
				break;
			case Face_Shop:
				Shop.onTouchDown(tx, ty);
				break;
			case Face_Pays:
				Pays.onTouchDown(tx, ty);
				break;
			case Face_Pause:
				Pass.onTouchDown(tx, ty);
				break;
			case Face_PetShop:
				PetShop.onTouchDown(tx, ty);
				break;
			case Face_Select:
				select.onTouchDown(tx, ty);
				break;
			case Face_Story:
				Story.onTouchDown(tx, ty);
				break;
			}
	}

	public void onTouchMove(float tx, float ty) {
		switch(CanvasIndex){
			case Face_Gaps:
			break;
			case Face_ChooseLv:
				ChooseLv.onTouchMove(tx, ty);
				break;
			case Face_SetSound:
				setSound.onTouchMove(tx, ty);
				break;
			case Face_Help:
				Help.onTouchMove(tx, ty);
				break;
			case Face_Menu:
				Menu.onTouchMove(tx, ty);
				break;
			case Face_ChooseMode:
				break;
			case Face_Logo:
				Logo.onTouchMove(tx, ty);
				break;
			case Face_Rank:
				rank.onTouchMove(tx, ty);
				break;
			case Face_Game:
				Game.onTouchMove(tx, ty);
				break;
			case Face_Past:
				Past.onTouchMove(tx, ty);
				break;
			case Face_Fail:
				lose.onTouchMove(tx, ty);
				break;
			case Face_Pays:
				Pays.onTouchMove(tx, ty);
				break;
			case Face_Shop:
				Shop.onTouchMove(tx, ty);
				break;
			case Face_Pause:
				Pass.onTouchMove(tx, ty);
				break;
			case Face_PetShop:
				PetShop.onTouchMove(tx, ty);
				break;
			case Face_Select:
				select.onTouchMove(tx, ty);
				break;
			case Face_DIALOG:
				Dialog.onTouchMove(tx, ty);
				break;
			case Face_Story:
				Story.onTouchMove(tx, ty);
				break;
			}
	}

	public void onTouchUp(float tx, float ty) {
		FaceGlobalEffect.setShow(false);
		switch(CanvasIndex){
			case Face_Gaps:
				break;
			case Face_Logo:
				Logo.onTouchUp(tx, ty);
				break;
			case Face_Menu:
				Menu.onTouchUp(tx, ty);
				break;
			case Face_ChooseLv:
				ChooseLv.onTouchUp(tx, ty);
				break;
			case Face_SetSound:
				setSound.onTouchUp(tx, ty);
				break;
			case Face_Help:
				Help.onTouchUp(tx, ty);
				break;
			case Face_ChooseMode:
				break;
			case Face_Rank:
				rank.onTouchUp(tx, ty);				
				break;
			case Face_Game:
				Game.onTouchUp(tx, ty);
				break;
			case Face_Past:
				Past.onTouchUp(tx, ty);
				break;
			case Face_Fail:
				lose.onTouchUp(tx, ty);
				break;
			case Face_Pays:
				Pays.onTouchUp(tx, ty);
				break;
			case Face_Pause:
				Pass.onTouchUp(tx, ty);
				break;
			case Face_Shop:
				Shop.onTouchUp(tx, ty);
				break;
			case Face_PetShop:
				PetShop.onTouchUp(tx, ty);
				break;
			case Face_Select:
				select.onTouchUp(tx, ty);
				break;
			case Face_DIALOG:
				Dialog.onTouchUp(tx, ty);
				break;
			case Face_Story:
				Story.onTouchUp(tx, ty);
				break;
			}
	}

	/**
	 * Only the game face receives key releases; the other listed cases, and any id not listed, do
	 * nothing.
	 */
	public void keyReleased(int key,MC Mc) {
		switch(CanvasIndex) {
		case Face_Gaps:
			break;
		case Face_Logo:
			break;
		case Face_Menu:
			break;
		case Face_Game:
			Game.keyRelease(key, Mc);
			break;
		case Face_Past:
			break;
		case Face_Fail:
			break;
		case Face_Pays:
			break;
		case Face_Pause:
			break;
		case Face_PetShop:
			break;
		}
	}
}
