/*
 * Holds endpoint paths and query-parameter names under the /public prefix, one nested class per
 * endpoint. Each nested class assembles a clientUrl template in which numbered placeholders {0},
 * {1}, {2} stand for parameter values by argument position. The public parameter-name constants
 * let both sides of a request use the same keys.
 */
package hu.obratix.user.service;

public class UserRegistrationRestSignature {
	public static final String restUrlPrefix = "/public";
	
	/**
	 * Takes no query parameters, so clientUrl is just the prefix plus the name:
	 * /public/registration.
	 */
	public final static class registration {
		public final static String name = "/registration";
		public final static String clientUrl = restUrlPrefix + name;
	}

   public final static class getPublicImage {
		public final static String name = "/getImage";
		public final static String documentId = "documentId";
		/**
		 * Placeholder constants stay private; only the assembled clientUrl and the parameter names
		 * are exposed.
		 */
		private final static String pDocumentId = "{0}";
		public final static String imageSize = "imageSize";
		private final static String pImageSize = "{1}";

		/**
		 * Expands to /public/getImage?documentId={0}&imageSize={1}; the char literals append as
		 * characters because the left-hand operand is already a String.
		 */
		public final static String clientUrl = restUrlPrefix + name + 
				'?' + documentId + '=' + pDocumentId +  
				'&' + imageSize + '=' + pImageSize;
	}

	public final static class getPublicPdf {
		public final static String name = "/getPdf";
		public final static String documentId = "documentId";
		private final static String pDocumentId = "{0}";
		
		/**
		 * Yields /public/getPdf?documentId={0}.
		 */
		public final static String clientUrl = restUrlPrefix + name + '?' + documentId + '=' + pDocumentId;
	}

	public final static class getPublicImages {
		public final static String name = "/getImages";
		public final static String imageSize = "imageSize";
		private final static String pImageSize = "{0}";
		
		/**
		 * Yields /public/getImages?imageSize={0}; unlike getPublicImage, no document id is passed,
		 * so the image size is the only value.
		 */
		public final static String clientUrl = restUrlPrefix + name + '?' + imageSize + '=' + pImageSize;
	}
	
	public final static class getImageMaxDimensions {
		public final static String name = "/getImageMaxDimensions";
		public final static String documentId = "documentId";
		private final static String pDocumentId = "{0}";
		public final static String maxWidth = "maxWidth";
		private final static String pMaxWidth = "{1}";
		public final static String maxHeight = "maxHeight";
		private final static String pMaxHeight = "{2}";

		/**
		 * Yields /public/getImageMaxDimensions?documentId={0}&maxWidth={1}&maxHeight={2}; values
		 * must be supplied in that index order or width and height swap.
		 */
		public final static String clientUrl = restUrlPrefix + name + 
				'?' + documentId + '=' + pDocumentId +
				'&' + maxWidth   + '=' + pMaxWidth +
				'&' + maxHeight  + '=' + pMaxHeight;
	}
	
	public final static class getExternalImage {
		public final static String name = "/getExternalImage";
		public final static String url = "url";
		private final static String pUrl = "{0}";
		public final static String maxWidth = "maxWidth";
		private final static String pMaxWidth = "{1}";

		/**
		 * Yields /public/getExternalImage?url={0}&maxWidth={1}.
		 */
		public final static String clientUrl = restUrlPrefix + name + 
				'?' + url + '=' + pUrl +
				'&' + maxWidth + '=' + pMaxWidth;
	}
	
	/**
	 * The class name differs from its path: it maps to /public/facebookAuth, with the token under
	 * the access_token key.
	 */
	public final static class facebookGetMe {
		public final static String name = "/facebookAuth";
		public final static String accessToken = "access_token";
		private final static String pAccessToken = "{0}";
		
		public final static String clientUrl = restUrlPrefix + name + '?' + accessToken + '=' + pAccessToken;
	}
}
