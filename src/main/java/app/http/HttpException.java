package app.http;

import web.HttpResponse;

/**
 * Unchecked exception carrying an HTTP status code and message.
 */
public final class HttpException extends RuntimeException {
  public HttpException() {
    super();
  }

  /**
   * The message is built as "HTTP <code>: <message>" from the response fields.
   */
  public HttpException(HttpResponse response) {
    super("HTTP " + response.code + ": " + response.message);
  }
}
