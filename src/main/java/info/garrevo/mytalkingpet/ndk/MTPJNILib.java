/*
 * Exposes a native rendering and lip-sync library to Java, loading it when the class is first
 * initialized. The remaining methods are either native entry points or small wrappers that turn an
 * enum into the matching native call. Lip-sync calls feed audio samples in and read mouth frame
 * data back. The gl calls set face landmarks, textures, per-part models and transforms before
 * rendering. Nothing here holds instance state, so whatever the native side keeps is shared by
 * every caller.
 */
package info.garrevo.mytalkingpet.ndk;

import android.content.res.AssetManager;

public class MTPJNILib {

	static {
		// Android resolves this name to libmtpjni.so. If it cannot be found, class initialization
		// fails with UnsatisfiedLinkError before any native method can run.
		System.loadLibrary("mtpjni");
	}

	public static native void mtpSetAssetManager(AssetManager assetManager);
	public static native void mtpLipSyncFinishedAddingAudio(); 
	public static native void mtpLipSyncAddMoreAudio(float[] in0);
	public static native void mtpLipSyncGetMouthFrameData(float[] retMouthFrames);
	public static native void mtpLipSyncReset(int weightsPerFrame, int numPhones, float alpha);
	
	public static native void mtpRemoveAllModels();
	public static native void mtpRemoveModel(int _iModelId);
	/**
	 * Only the ordinal reaches native code, so declaration order is the contract: notSet is 0,
	 * alphaMap 1, alphaMapNoDepth 2 and shineMap 3. Inserting or reordering constants changes what
	 * the native side receives.
	 */
	public enum MaterialMode {
		notSet, alphaMap, alphaMapNoDepth, shineMap
	}
	/**
	 * Private so that callers go through addModel, which converts the enum to its ordinal.
	 */
	private static native int mtpAddModel(String assetUrl, int _iModelId, int _iMaterialMode, float _fXtrans, float _fYtrans, float _fZtrans, float fScale);
	
	public static native void mtpglSetup();
	
	/**
	 * Every coordinate is a float, so swapping two pairs still compiles and links. Argument order
	 * is the only thing tying each value to its landmark.
	 */
	public static native void mtpglSetLandmarks(
			float noseTipX, float noseTipY, 
			float upperLipCenterX, float upperLipCenterY, 
			float bottomLipCenterX, float bottomLipCenterY, 
			float leftEyeX, float leftEyeY, 
			float rightEyeX, float rightEyeY, 
			float leftCheekX, float leftCheekY, 
			float rightCheekX, float rightCheekY, 
			float leftEyeInnerCornerX, float leftEyeInnerCornerY, 
			float rightEyeInnerCornerX, float rightEyeInnerCornerY, 
			float leftMouthCornerX, float leftMouthCornerY, 
			float rightMouthCornerX, float rightMouthCornerY, 
			int screenHeight); 
	public static native void mtpglSetTexture(int textureId);
	public static native void mtpglSetTextTexture(int textureId);
	public static native void mtpglSetFrameTexture(int textureId);
	public static native void mtpglRender(int screenWidth, int screenHeight, float mouthMin, float mouthMax, boolean _bInvertTexture);
	
	public static native void mtpglResetFace();
	
	public static native void mtpglSetFilterMode(int iNumberOfLinesToMoveAverage);
	
	public static native void mtpglSetNeckModelId(int _iModelId);
	public static native void mtpglSetHatModelId(int _iModelId);
	public static native void mtpglSetMoustacheModelId(int _iModelId);
	public static native void mtpglSetEyesModelId(int _iModelId);
	/**
	 * Only Frame and Text have texture setters. Only Neck, Hat, Moustache and Eyes have model and
	 * transform setters.
	 */
	public enum OverlayPart {
		Frame, Hat, Eyes, Moustache, Neck, Text,
	}
	/**
	 * Hat, Eyes, Moustache and Neck fall to default and are ignored without error. A null part
	 * throws NullPointerException at the switch.
	 */
	public static void setPartTexture(OverlayPart part, int _iTextureId) {
		switch (part) {
			case Frame:
				mtpglSetFrameTexture(_iTextureId);
				break;
			case Text:
				mtpglSetTextTexture(_iTextureId);
				break;
			default:
				break;
		}
	}
	/**
	 * For example, alphaMapNoDepth is sent as 2. A null mode throws NullPointerException from
	 * ordinal() before the native call, and the native return value is passed back unchanged.
	 */
	public static int addModel(String assetUrl, int _iModelId, MaterialMode mode, float _fXtrans, float _fYtrans, float _fZtrans, float fScale) {
		return mtpAddModel(assetUrl, _iModelId, mode.ordinal(), _fXtrans, _fYtrans, _fZtrans, fScale); 
	}
	/**
	 * Frame and Text reach default and do nothing. A null part throws NullPointerException at the
	 * switch.
	 */
	public static void setPartModelId(OverlayPart part, int _iModelId) {
		switch (part) {
			case Neck:
				mtpglSetNeckModelId(_iModelId);
				break;
			case Hat:
				mtpglSetHatModelId(_iModelId);
				break;
			case Moustache:
				mtpglSetMoustacheModelId(_iModelId);
				break;
			case Eyes:
				mtpglSetEyesModelId(_iModelId);
				break;
			default:
				break;
		}
	}
	
	public static native void mtpglTurnHeadMovementOn();
	public static native void mtpglTurnHeadMovementOff();
	public static native void mtpglTurnBlinkingOn();
	public static native void mtpglTurnBlinkingOff();

	public static native void mtpglSetOriginalNeckTransform(float fXtrans, float fYtrans, float fZtrans, float fXrot, float fYrot, float fZrot, float fScale);
	public static native void mtpglSetOriginalHatTransform(float fXtrans, float fYtrans, float fZtrans, float fXrot, float fYrot, float fZrot, float fScale);
	public static native void mtpglSetOriginalMoustacheTransform(float fXtrans, float fYtrans, float fZtrans, float fXrot, float fYrot, float fZrot, float fScale);
	public static native void mtpglSetOriginalEyesTransform(float fXtrans, float fYtrans, float fZtrans, float fXrot, float fYrot, float fZrot, float fScale);
	/**
	 * Dispatches to the same four parts as setPartModelId, passing all seven values through in the
	 * same order.
	 */
	static public void setPartOriginalTransform(OverlayPart part, float fXtrans, float fYtrans, float fZtrans, float fXrot, float fYrot, float fZrot, float fScale) {
		switch (part) {
			case Neck:
				mtpglSetOriginalNeckTransform(fXtrans, fYtrans, fZtrans, fXrot, fYrot, fZrot, fScale);
				break;
			case Hat:
				mtpglSetOriginalHatTransform(fXtrans, fYtrans, fZtrans, fXrot, fYrot, fZrot, fScale);
				break;
			case Moustache:
				mtpglSetOriginalMoustacheTransform(fXtrans, fYtrans, fZtrans, fXrot, fYrot, fZrot, fScale);
				break;
			case Eyes:
				mtpglSetOriginalEyesTransform(fXtrans, fYtrans, fZtrans, fXrot, fYrot, fZrot, fScale);
				break;
			default:
				break;
		}
	}

	public static native void mtpglSetUserNeckTransform(float fUserXtrans, float fUserYtrans, float fUserRotz, float fUserScale);
	public static native void mtpglSetUserHatTransform(float fUserXtrans, float fUserYtrans, float fUserRotz, float fUserScale);
	public static native void mtpglSetUserMoustacheTransform(float fUserXtrans, float fUserYtrans, float fUserRotz, float fUserScale);
	public static native void mtpglSetUserEyesTransform(float fUserXtrans, float fUserYtrans, float fUserRotz, float fUserScale);
	/**
	 * Takes only x and y translation, rotation about z and scale, unlike the seven-value original
	 * transform. Frame and Text are ignored here too.
	 */
	static public void setPartUserTransform(OverlayPart part, float fUserXtrans, float fUserYtrans, float fUserRotz, float fUserScale) {
		switch (part) {
			case Neck:
				mtpglSetUserNeckTransform(fUserXtrans, fUserYtrans, fUserRotz, fUserScale);
				break;
			case Hat:
				mtpglSetUserHatTransform(fUserXtrans, fUserYtrans, fUserRotz, fUserScale);
				break;
			case Moustache:
				mtpglSetUserMoustacheTransform(fUserXtrans, fUserYtrans, fUserRotz, fUserScale);
				break;
			case Eyes:
				mtpglSetUserEyesTransform(fUserXtrans, fUserYtrans, fUserRotz, fUserScale);
				break;
			default:
				break;
		}
	}

	/**
	 * The watermark texture has its own setter and is not part of OverlayPart, so setPartTexture
	 * cannot set it.
	 */
	public static native void mtpglSetWatermarkTexture(int iWatermarkTextureId);

}
