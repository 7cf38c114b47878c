package com.sohu.focus.live.kernal.log.core.formatter;

/**
 * 格式化异常（运行时异常）
 */
public class FormatException extends RuntimeException {
  
  /**
   * Fixed serial version, so serialized instances stay readable as long as the class shape is
   * compatible; changing it makes earlier serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = -5365630128856068164L;
  
  /**
   * No message and no cause; as a RuntimeException, callers need not declare or catch it.
   */
  public FormatException(){
    super();
  }

  /**
   * Constructs a new {@code Exception} that includes the current stack trace
   * with the specified detail message.
   * 
   * @param detailMessage
   *          the detail message for this exception.
   */
  public FormatException(String detailMessage) {
    super(detailMessage);
  }

  /**
   * Constructs a new {@code Exception} with the current stack trace,
   * the specified detail message and the specified cause.
   * 
   * @param message
   *          the detail message for this exception.
   * @param cause
   *          the cause of this exception, may be null.
   */
  public FormatException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Constructs a new {@code Exception} with the specified cause and a
   * detail message of {@code (cause == null ? null : cause.toString())} (which
   * typically contains the class and detail message of {@code cause}).
   * 
   * @param cause
   *          the cause of this exception, may be null.
   */
  public FormatException(Throwable cause) {
    super(cause);
  }
  
}
