/*
 * Synchronous Thrift client for a remote user and course service, built with Thrifty on the single
 * Protocol given to its constructor. Each public method wraps its arguments in a private
 * MethodCall subclass and hands it to ClientBase.execute. Every call class works the same way:
 * send writes the arguments as a struct named args with numbered fields, and receive forwards to
 * readResult, which reads the reply struct field by field. In each reply, field 0 carries the
 * return value and fields 1 and 2 carry a BizException or BELogicException that is thrown to the
 * caller; one call reads only fields 0 and 1. A reply holding none of these ends in a
 * ThriftException of kind MISSING_RESULT.
 */
package com.cyvofen.api.course;

import com.cyvofen.exception.BELogicException;
import com.cyvofen.exception.BizException;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.protocol.MessageMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.service.ClientBase;
import com.microsoft.thrifty.service.MethodCall;
import com.microsoft.thrifty.service.ServiceMethodCallback;
import com.microsoft.thrifty.service.TMessageType;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements UserService by turning each interface method into one named remote call. The server
 * dispatches on the message name string passed to each call constructor (for example get_code for
 * resolveUploadUrl). Renaming a Java method leaves the request unchanged, but editing one of those
 * strings changes which remote method runs.
 */
public class UserRpcClient extends ClientBase implements UserService {

    /**
     * The protocol goes straight to ClientBase, so every call made through this instance writes
     * its request and reads its reply on that one protocol.
     */
    public UserRpcClient(Protocol iprot) {
        super(iprot);
    }

    /**
     * MethodCall asks for a callback, which only the asynchronous client calls; this synchronous
     * client returns each result from execute.
     */
    @SuppressWarnings("rawtypes")
    private static final ServiceMethodCallback NO_CALLBACK = new ServiceMethodCallback() {
        @Override
        public void onSuccess(Object result) {
        }

        @Override
        public void onError(Throwable error) {
        }
    };

    @Override
    public ServerOkResult isReady() throws Exception {
        // execute returns the decoded value as a plain Object, so the cast back to ServerOkResult
        // is needed here and in every public method below.
        return (ServerOkResult) execute(new IsReadyCall());
    }

    /**
     * Call object for is_ready. It takes no arguments, so it holds no state, and a fresh instance
     * is built for each invocation.
     */
    private static final class IsReadyCall extends MethodCall<ServerOkResult> {
        IsReadyCall() {
            // The string becomes the message name the server matches on. CALL marks a request that
            // expects a reply, which receive then decodes.
            super("is_ready", TMessageType.CALL, NO_CALLBACK);
        }

        @Override
        protected void send(Protocol oprot) throws IOException {
            // Even with no arguments, an empty args struct must be written (begin, stop marker,
            // end) so the server can parse a request body.
            oprot.writeStructBegin("args");
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Scans the reply struct up to its STOP marker and keeps the last value seen for each
         * known id. It decides what to return or throw only after the struct end is read, so the
         * reply is fully consumed whichever outcome is chosen.
         */
        protected ServerOkResult readResult(Protocol iprot, MessageMetadata header) throws Exception {
            iprot.readStructBegin();
            // Each slot stays null until its field is seen. The checks at STOP use null alone to
            // treat a field as absent.
            BizException bizException = null;
            BELogicException beLogicException = null;
            ServerOkResult result = null;
            // One pass per field header. The loop ends only through the return or one of the
            // throws in the STOP branch.
            while (true) {
                FieldMetadata field = iprot.readFieldBegin();
                // STOP ends the struct. Because result is checked first, a reply carrying both
                // field 0 and field 1 returns the value and drops the exception. A reply carrying
                // fields 1 and 2 throws the BizException.
                if (field.typeId == TType.STOP) {
                    // The struct end is read before returning or throwing, so the stream is
                    // positioned after the reply in every branch.
                    iprot.readStructEnd();
                    if (result != null) {
                        return result;
                    } else if (bizException != null) {
                        throw bizException;
                    } else if (beLogicException != null) {
                        throw beLogicException;
                    } else {
                        // Reached when no field 0, 1 or 2 of the expected type arrived. Examples
                        // are a reply whose only field has id 7, or a field 0 that was skipped for
                        // having the wrong type.
                        throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
                    }
                }
                // Dispatch uses the numeric field id alone; field names play no part in decoding
                // the reply.
                switch (field.fieldId) {
                    case 0:
                        // The type must match as well as the id. A field 0 encoded as anything
                        // other than a struct is skipped, which leaves result null.
                        if (field.typeId == TType.STRUCT) {
                            // If field 0 appears twice, it is read again and the later value
                            // replaces the earlier one.
                            result = ServerOkResult.ADAPTER.read(iprot);
                            break;
                        }
                        // Skipping consumes the whole value of the unexpected type, nested
                        // containers included, so the next readFieldBegin starts at a field
                        // header.
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 1:
                        if (field.typeId == TType.STRUCT) {
                            // The exception is stored rather than thrown at once. The rest of the
                            // struct is still read, and a field 0 appearing later in the stream
                            // still takes priority.
                            bizException = BizException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 2:
                        if (field.typeId == TType.STRUCT) {
                            // Read the same way as field 1, but only thrown when neither a result
                            // nor a BizException was stored.
                            beLogicException = BELogicException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    // Ids other than 0, 1 and 2 are skipped, so extra fields in a reply do not
                    // break decoding.
                    default:
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                }
                // Closes every field, whether it was read or skipped, keeping the reader in step
                // with the protocol's framing.
                iprot.readFieldEnd();
            }
        }

        /**
         * Entry point that forwards to readResult. Keeping the typed reader separate lets
         * it be called directly.
         */
        @Override
        protected ServerOkResult receive(Protocol iprot, MessageMetadata header) throws Exception {
            return readResult(iprot, header);
        }
    }

    @Override
    public Integer checkCode(String phoneNum, String codeType)
            throws Exception {
        // Both arguments are checked in the CheckCodeCall constructor. A null argument therefore
        // fails here with NullPointerException before anything is written to the protocol.
        return (Integer) execute(new CheckCodeCall(phoneNum, codeType));
    }

    /**
     * Request for check_code carrying two strings. The reply value is a 32-bit integer taken from
     * field 0.
     */
    private static final class CheckCodeCall extends MethodCall<Integer> {

        /**
         * Set once by the constructor and written as field 1 in send. Being final, it cannot
         * change between construction and sending.
         */
        private final String phoneNum;

        private final String codeType;

        @Override
        protected Integer receive(Protocol iprot, MessageMetadata header) throws Exception {
            return readResult(iprot, header);
        }

        CheckCodeCall(String phoneNum, String codeType) {
            // super must run first in Java, so the name and callback are set before the null
            // checks. The checks then run in parameter order, so CheckCodeCall(null, null) reports
            // phone_num.
            super("check_code", TMessageType.CALL, NO_CALLBACK);
            if (phoneNum == null) {
                throw new NullPointerException("phone_num");
            }
            this.phoneNum = phoneNum;
            if (codeType == null) {
                throw new NullPointerException("code_type");
            }
            this.codeType = codeType;
        }

        @Override
        protected void send(Protocol oprot) throws IOException {
            oprot.writeStructBegin("args");
            // The server reads each argument by its id and type, so ids 1 and 2 and the STRING
            // type must match what it expects for check_code.
            oprot.writeFieldBegin("phone_num", 1, TType.STRING);
            oprot.writeString(this.phoneNum);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin("code_type", 2, TType.STRING);
            oprot.writeString(this.codeType);
            oprot.writeFieldEnd();
            // The stop marker ends the args struct. Without it, the reader would take the
            // following bytes as another field header.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        protected Integer readResult(Protocol iprot, MessageMetadata header) throws Exception {
            iprot.readStructBegin();
            BizException bizException = null;
            BELogicException beLogicException = null;
            // Integer rather than int, so that null can mean field 0 never arrived. A legitimate
            // return of 0 is boxed to a non-null Integer and returned, not treated as missing.
            Integer result = null;
            while (true) {
                FieldMetadata field = iprot.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    iprot.readStructEnd();
                    if (result != null) {
                        return result;
                    } else if (bizException != null) {
                        throw bizException;
                    } else if (beLogicException != null) {
                        throw beLogicException;
                    } else {
                        throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
                    }
                }
                switch (field.fieldId) {
                    case 0:
                        // Only an I32-typed field 0 is accepted. An i64 or string under id 0 is
                        // skipped, and the call then ends in MISSING_RESULT unless an exception
                        // field arrived.
                        if (field.typeId == TType.I32) {
                            // readI32 yields an int that autoboxes into the slot; a wire value of
                            // -1 reaches the caller as Integer -1.
                            result = iprot.readI32();
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 1:
                        if (field.typeId == TType.STRUCT) {
                            bizException = BizException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 2:
                        if (field.typeId == TType.STRUCT) {
                            beLogicException = BELogicException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    default:
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    @Override
    public String resolveUploadUrl(String phoneNum) throws Exception {
        // Sends a get_code request carrying the phone number and returns the string found in field
        // 0 of the reply as is.
        return (String) execute(new GetCodeCall(phoneNum));
    }

    /**
     * Request for get_code with a single string argument and a string result.
     */
    private static final class GetCodeCall extends MethodCall<String> {

        private final String phoneNum;

        @Override
        protected String receive(Protocol iprot, MessageMetadata header) throws Exception {
            return readResult(iprot, header);
        }

        GetCodeCall(String phoneNum) {
            // The message name is fixed first. A null phone number is then rejected, so
            // resolveUploadUrl(null) throws NullPointerException with message phone_num and sends
            // nothing.
            super("get_code", TMessageType.CALL, NO_CALLBACK);
            if (phoneNum == null) {
                throw new NullPointerException("phone_num");
            }
            this.phoneNum = phoneNum;
        }

        @Override
        protected void send(Protocol oprot) throws IOException {
            oprot.writeStructBegin("args");
            // The phone number is the only argument, written as string field 1.
            oprot.writeFieldBegin("phone_num", 1, TType.STRING);
            oprot.writeString(this.phoneNum);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        protected String readResult(Protocol iprot, MessageMetadata header) throws Exception {
            iprot.readStructBegin();
            BizException bizException = null;
            BELogicException beLogicException = null;
            // An empty string in field 0 is still non-null, so it is returned as a normal result.
            String result = null;
            while (true) {
                FieldMetadata field = iprot.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    iprot.readStructEnd();
                    if (result != null) {
                        return result;
                    } else if (bizException != null) {
                        throw bizException;
                    } else if (beLogicException != null) {
                        throw beLogicException;
                    } else {
                        throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
                    }
                }
                switch (field.fieldId) {
                    case 0:
                        // Only a STRING-typed field 0 fills the result. readString decodes the
                        // length-prefixed value that follows the field header.
                        if (field.typeId == TType.STRING) {
                            result = iprot.readString();
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 1:
                        if (field.typeId == TType.STRUCT) {
                            bizException = BizException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 2:
                        if (field.typeId == TType.STRUCT) {
                            beLogicException = BELogicException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    default:
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    @Override
    public Integer createUser(String phoneNum, String password, String code)
            throws Exception {
        // Arguments go into a register_user request. The three null checks run in the constructor,
        // before any I/O.
        return (Integer) execute(new RegisterUserCall(phoneNum, password, code));
    }

    /**
     * Request for register_user with three string arguments under ids 1 to 3 and an integer
     * result.
     */
    private static final class RegisterUserCall extends MethodCall<Integer> {

        private final String phoneNum;

        private final String password;

        private final String code;

        @Override
        protected Integer receive(Protocol iprot, MessageMetadata header) throws Exception {
            return readResult(iprot, header);
        }

        RegisterUserCall(String phoneNum, String password, String code) {
            // The checks run in parameter order. With phoneNum present and both others null, the
            // exception message is password.
            super("register_user", TMessageType.CALL, NO_CALLBACK);
            if (phoneNum == null) {
                throw new NullPointerException("phone_num");
            }
            this.phoneNum = phoneNum;
            if (password == null) {
                throw new NullPointerException("password");
            }
            this.password = password;
            if (code == null) {
                throw new NullPointerException("code");
            }
            this.code = code;
        }

        @Override
        protected void send(Protocol oprot) throws IOException {
            oprot.writeStructBegin("args");
            oprot.writeFieldBegin("phone_num", 1, TType.STRING);
            oprot.writeString(this.phoneNum);
            oprot.writeFieldEnd();
            // The password is written as string field 2 exactly as passed in; this client applies
            // no transformation to it.
            oprot.writeFieldBegin("password", 2, TType.STRING);
            oprot.writeString(this.password);
            oprot.writeFieldEnd();
            // The code is field 3. Swapping these write blocks keeps each id with its value, but
            // renumbering an id changes where the server finds that argument.
            oprot.writeFieldBegin("code", 3, TType.STRING);
            oprot.writeString(this.code);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Same decoding as CheckCodeCall: an I32 in field 0 is the result, and structs in fields 1
         * and 2 become the thrown exceptions.
         */
        protected Integer readResult(Protocol iprot, MessageMetadata header) throws Exception {
            iprot.readStructBegin();
            BizException bizException = null;
            BELogicException beLogicException = null;
            Integer result = null;
            while (true) {
                FieldMetadata field = iprot.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    iprot.readStructEnd();
                    if (result != null) {
                        return result;
                    } else if (bizException != null) {
                        throw bizException;
                    } else if (beLogicException != null) {
                        throw beLogicException;
                    } else {
                        throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
                    }
                }
                switch (field.fieldId) {
                    case 0:
                        if (field.typeId == TType.I32) {
                            result = iprot.readI32();
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 1:
                        if (field.typeId == TType.STRUCT) {
                            bizException = BizException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 2:
                        if (field.typeId == TType.STRUCT) {
                            beLogicException = BELogicException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    default:
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    @Override
    public Integer resetPassword(String phoneNum, String newPassword,
                                     String code) throws Exception {
        // Builds a reset_password request from the phone number, new password and code, and
        // returns the integer reply.
        return (Integer) execute(new ResetPasswordCall(phoneNum, newPassword, code));
    }

    /**
     * Same wire layout as RegisterUserCall (three strings under ids 1 to 3), except that field 2
     * is named new_password. Only the message name separates the two requests.
     */
    private static final class ResetPasswordCall extends MethodCall<Integer> {

        private final String phoneNum;

        private final String newPassword;

        private final String code;

        @Override
        protected Integer receive(Protocol iprot, MessageMetadata header) throws Exception {
            return readResult(iprot, header);
        }

        ResetPasswordCall(String phoneNum, String newPassword, String code) {
            // reset_password selects the remote method. The three arguments are then checked for
            // null in parameter order.
            super("reset_password", TMessageType.CALL, NO_CALLBACK);
            if (phoneNum == null) {
                throw new NullPointerException("phone_num");
            }
            this.phoneNum = phoneNum;
            if (newPassword == null) {
                throw new NullPointerException("new_password");
            }
            this.newPassword = newPassword;
            if (code == null) {
                throw new NullPointerException("code");
            }
            this.code = code;
        }

        @Override
        protected void send(Protocol oprot) throws IOException {
            oprot.writeStructBegin("args");
            oprot.writeFieldBegin("phone_num", 1, TType.STRING);
            oprot.writeString(this.phoneNum);
            oprot.writeFieldEnd();
            // The new password travels as string field 2, after the phone number and before the
            // code.
            oprot.writeFieldBegin("new_password", 2, TType.STRING);
            oprot.writeString(this.newPassword);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin("code", 3, TType.STRING);
            oprot.writeString(this.code);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Returns the I32 from field 0. For a reply holding only a BELogicException in field 2,
         * the loop reads it, reaches STOP and throws it.
         */
        protected Integer readResult(Protocol iprot, MessageMetadata header) throws Exception {
            iprot.readStructBegin();
            BizException bizException = null;
            BELogicException beLogicException = null;
            Integer result = null;
            while (true) {
                FieldMetadata field = iprot.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    iprot.readStructEnd();
                    if (result != null) {
                        return result;
                    } else if (bizException != null) {
                        throw bizException;
                    } else if (beLogicException != null) {
                        throw beLogicException;
                    } else {
                        throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
                    }
                }
                switch (field.fieldId) {
                    case 0:
                        // As in the other integer calls, a field 0 of any other type is skipped
                        // rather than converted.
                        if (field.typeId == TType.I32) {
                            result = iprot.readI32();
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 1:
                        if (field.typeId == TType.STRUCT) {
                            bizException = BizException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 2:
                        if (field.typeId == TType.STRUCT) {
                            beLogicException = BELogicException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    default:
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    @Override
    public LoginResult login(String phoneNum, String password)
            throws Exception {
        // Returns the decoded LoginResult struct. The phone number and password travel as fields 1
        // and 2 of the login request.
        return (LoginResult) execute(new LoginCall(phoneNum, password));
    }

    /**
     * Request for login with two string arguments and a struct result.
     */
    private static final class LoginCall extends MethodCall<LoginResult> {

        private final String phoneNum;

        private final String password;

        @Override
        protected LoginResult receive(Protocol iprot, MessageMetadata header) throws Exception {
            return readResult(iprot, header);
        }

        LoginCall(String phoneNum, String password) {
            // login is the message name. The phone number is checked before the password, so
            // passing two nulls reports phone_num.
            super("login", TMessageType.CALL, NO_CALLBACK);
            if (phoneNum == null) {
                throw new NullPointerException("phone_num");
            }
            this.phoneNum = phoneNum;
            if (password == null) {
                throw new NullPointerException("password");
            }
            this.password = password;
        }

        @Override
        protected void send(Protocol oprot) throws IOException {
            oprot.writeStructBegin("args");
            oprot.writeFieldBegin("phone_num", 1, TType.STRING);
            oprot.writeString(this.phoneNum);
            oprot.writeFieldEnd();
            // The password is sent as given, as string field 2.
            oprot.writeFieldBegin("password", 2, TType.STRING);
            oprot.writeString(this.password);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Field 0 is a nested struct, read whole by LoginResult.ADAPTER, including its own stop
         * marker, before control returns to this loop.
         */
        protected LoginResult readResult(Protocol iprot, MessageMetadata header)
                throws Exception {
            iprot.readStructBegin();
            BizException bizException = null;
            BELogicException beLogicException = null;
            LoginResult result = null;
            while (true) {
                FieldMetadata field = iprot.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    iprot.readStructEnd();
                    if (result != null) {
                        return result;
                    } else if (bizException != null) {
                        throw bizException;
                    } else if (beLogicException != null) {
                        throw beLogicException;
                    } else {
                        throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
                    }
                }
                switch (field.fieldId) {
                    case 0:
                        // A non-struct field 0 is skipped, so a malformed success value ends in
                        // MISSING_RESULT unless an exception field arrived.
                        if (field.typeId == TType.STRUCT) {
                            result = LoginResult.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 1:
                        if (field.typeId == TType.STRUCT) {
                            bizException = BizException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 2:
                        if (field.typeId == TType.STRUCT) {
                            beLogicException = BELogicException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    default:
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    @Override
    public Integer saveUserExtInfo(UserExtInfo userExtInfos) throws Exception {
        // The UserExtInfo struct is sent under the set_ext_info message name, and the Integer from
        // field 0 is returned.
        return (Integer) execute(new SetExtInfoCall(userExtInfos));
    }

    /**
     * Request for set_ext_info with one struct argument and an integer result.
     */
    private static final class SetExtInfoCall extends MethodCall<Integer> {

        private final UserExtInfo userExtInfos;

        @Override
        protected Integer receive(Protocol iprot, MessageMetadata header) throws Exception {
            return readResult(iprot, header);
        }

        SetExtInfoCall(UserExtInfo userExtInfos) {
            // A null struct is rejected with message user_ext_infos before any I/O.
            super("set_ext_info", TMessageType.CALL, NO_CALLBACK);
            if (userExtInfos == null) {
                throw new NullPointerException("user_ext_infos");
            }
            this.userExtInfos = userExtInfos;
        }

        @Override
        protected void send(Protocol oprot) throws IOException {
            oprot.writeStructBegin("args");
            // A struct argument is framed by a STRUCT field header with id 1 and then written
            // whole by its adapter.
            oprot.writeFieldBegin("user_ext_infos", 1, TType.STRUCT);
            // The adapter emits the struct's own fields and stop marker inside field 1, before
            // writeFieldEnd closes the field.
            UserExtInfo.ADAPTER.write(oprot, this.userExtInfos);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Reads the integer outcome of set_ext_info with the usual priority: result, then
         * BizException, then BELogicException.
         */
        protected Integer readResult(Protocol iprot, MessageMetadata header) throws Exception {
            iprot.readStructBegin();
            BizException bizException = null;
            BELogicException beLogicException = null;
            Integer result = null;
            while (true) {
                FieldMetadata field = iprot.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    iprot.readStructEnd();
                    if (result != null) {
                        return result;
                    } else if (bizException != null) {
                        throw bizException;
                    } else if (beLogicException != null) {
                        throw beLogicException;
                    } else {
                        throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
                    }
                }
                switch (field.fieldId) {
                    case 0:
                        if (field.typeId == TType.I32) {
                            result = iprot.readI32();
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 1:
                        if (field.typeId == TType.STRUCT) {
                            bizException = BizException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 2:
                        if (field.typeId == TType.STRUCT) {
                            beLogicException = BELogicException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    default:
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    @Override
    public UserBasicInfo getUserBasicInfo() throws Exception {
        // No arguments. The reply is a UserBasicInfo struct, or a thrown BizException.
        return (UserBasicInfo) execute(new GetUserBasicInfoCall());
    }

    /**
     * Request for user_basic_info with an empty args struct.
     */
    private static final class GetUserBasicInfoCall extends MethodCall<UserBasicInfo> {
        @Override
        protected UserBasicInfo receive(Protocol iprot, MessageMetadata header) throws Exception {
            return readResult(iprot, header);
        }

        GetUserBasicInfoCall() {
            // Only the message name and callback are set; there are no fields to check.
            super("user_basic_info", TMessageType.CALL, NO_CALLBACK);
        }

        @Override
        protected void send(Protocol oprot) throws IOException {
            // The empty args struct still needs its stop marker so the server can tell the request
            // body has ended.
            oprot.writeStructBegin("args");
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * This reader keeps no BELogicException slot. A field 2 falls to the default branch and is
         * skipped, so a reply carrying only field 2 ends in MISSING_RESULT.
         */
        protected UserBasicInfo readResult(Protocol iprot, MessageMetadata header)
                throws Exception {
            iprot.readStructBegin();
            BizException bizException = null;
            UserBasicInfo result = null;
            while (true) {
                FieldMetadata field = iprot.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    iprot.readStructEnd();
                    // With two slots, the priority is simply result first, then BizException.
                    if (result != null) {
                        return result;
                    } else if (bizException != null) {
                        throw bizException;
                    } else {
                        throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
                    }
                }
                switch (field.fieldId) {
                    case 0:
                        if (field.typeId == TType.STRUCT) {
                            result = UserBasicInfo.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 1:
                        if (field.typeId == TType.STRUCT) {
                            bizException = BizException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    // Any id other than 0 and 1, field 2 included, is skipped here.
                    default:
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    @Override
    public List<BBCourseInfo> listCourseInfos(List<Integer> courseIds)
            throws Exception {
        // The cast from execute's Object return cannot check the list's element type. The list
        // built in readResult holds only BBCourseInfo values.
        return (List<BBCourseInfo>) execute(new GetCoursesListCall(courseIds));
    }

    /**
     * Request for get_courses_list taking a list of course ids and returning a list of
     * BBCourseInfo structs.
     */
    private static final class GetCoursesListCall extends MethodCall<List<BBCourseInfo>> {

        /**
         * Holds the caller's list itself rather than a copy, so its size and contents are read
         * only when send runs.
         */
        private final List<Integer> courseIds;

        @Override
        protected List<BBCourseInfo> receive(Protocol iprot, MessageMetadata header) throws Exception {
            return readResult(iprot, header);
        }

        GetCoursesListCall(List<Integer> courseIds) {
            // A null list is rejected with message course_ids. An empty list is accepted and sent
            // as a list of length 0.
            super("get_courses_list", TMessageType.CALL, NO_CALLBACK);
            if (courseIds == null) {
                throw new NullPointerException("course_ids");
            }
            this.courseIds = courseIds;
        }

        @Override
        protected void send(Protocol oprot) throws IOException {
            oprot.writeStructBegin("args");
            // A list argument is a LIST field whose body starts with the element type and count;
            // here these are I32 and the list size.
            oprot.writeFieldBegin("course_ids", 1, TType.LIST);
            // The count is taken before the loop and must equal the number of elements written.
            // For ids [3, 8], the header says 2 and two I32 values follow.
            oprot.writeListBegin(TType.I32, this.courseIds.size());
            for (Integer courseId : this.courseIds) {
                // Each boxed id is unboxed; a null element makes intValue throw
                // NullPointerException while sending.
                oprot.writeI32(courseId.intValue());
            }
            // Closes the list before closing field 1, mirroring the order in which they were
            // opened.
            oprot.writeListEnd();
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        protected List<BBCourseInfo> readResult(Protocol iprot, MessageMetadata header) throws Exception {
            iprot.readStructBegin();
            BizException bizException = null;
            BELogicException beLogicException = null;
            List<BBCourseInfo> result = null;
            while (true) {
                FieldMetadata field = iprot.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    iprot.readStructEnd();
                    if (result != null) {
                        return result;
                    } else if (bizException != null) {
                        throw bizException;
                    } else if (beLogicException != null) {
                        throw beLogicException;
                    } else {
                        throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
                    }
                }
                switch (field.fieldId) {
                    case 0:
                        // Field 0 must be a LIST. Its header gives the element count that both
                        // sizes the ArrayList and bounds the loop.
                        if (field.typeId == TType.LIST) {
                            ListMetadata listMetadata = iprot.readListBegin();
                            // A count of 0 yields an empty but non-null list. That counts as a
                            // result, so an empty list is returned rather than raising
                            // MISSING_RESULT.
                            result = new ArrayList<>(listMetadata.size);
                            for (int i = 0; i < listMetadata.size; ++i) {
                                // Each element is read as a whole struct through the adapter; the
                                // element type in the list header is not checked against STRUCT.
                                BBCourseInfo courseInfo = BBCourseInfo.ADAPTER.read(iprot);
                                result.add(courseInfo);
                            }
                            // Must follow the last element so the field end that follows lines up
                            // with the protocol's framing.
                            iprot.readListEnd();
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 1:
                        if (field.typeId == TType.STRUCT) {
                            bizException = BizException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 2:
                        if (field.typeId == TType.STRUCT) {
                            beLogicException = BELogicException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    default:
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    @Override
    public List<UnitInfo> listCourseUnits(Integer courseId) throws Exception {
        // Sends one course id to get_course_units and returns the decoded list of UnitInfo
        // structs.
        return (List<UnitInfo>) execute(new GetCourseUnitsCall(courseId));
    }

    /**
     * Request for get_course_units with a single I32 argument and a list result.
     */
    private static final class GetCourseUnitsCall extends MethodCall<List<UnitInfo>> {

        private final Integer courseId;

        @Override
        protected List<UnitInfo> receive(Protocol iprot, MessageMetadata header) throws Exception {
            return readResult(iprot, header);
        }

        GetCourseUnitsCall(Integer courseId) {
            // A null id is rejected with message course_id, so the unboxing in send cannot fail.
            super("get_course_units", TMessageType.CALL, NO_CALLBACK);
            if (courseId == null) {
                throw new NullPointerException("course_id");
            }
            this.courseId = courseId;
        }

        @Override
        protected void send(Protocol oprot) throws IOException {
            oprot.writeStructBegin("args");
            oprot.writeFieldBegin("course_id", 1, TType.I32);
            // The boxed id is unboxed to the 32-bit value written as field 1. For id 42, field 1
            // carries I32 42.
            oprot.writeI32(this.courseId.intValue());
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        protected List<UnitInfo> readResult(Protocol iprot, MessageMetadata header)
                throws Exception {
            iprot.readStructBegin();
            BizException bizException = null;
            BELogicException beLogicException = null;
            List<UnitInfo> result = null;
            while (true) {
                FieldMetadata field = iprot.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    iprot.readStructEnd();
                    if (result != null) {
                        return result;
                    } else if (bizException != null) {
                        throw bizException;
                    } else if (beLogicException != null) {
                        throw beLogicException;
                    } else {
                        throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
                    }
                }
                switch (field.fieldId) {
                    case 0:
                        // Same list decoding as GetCoursesListCall: the header count drives the
                        // loop, and a count of 0 gives an empty, non-null result.
                        if (field.typeId == TType.LIST) {
                            ListMetadata listMetadata = iprot.readListBegin();
                            result = new ArrayList<>(listMetadata.size);
                            for (int i = 0; i < listMetadata.size; ++i) {
                                // Each element is a complete UnitInfo struct read by its adapter,
                                // appended in wire order.
                                UnitInfo unitInfo = UnitInfo.ADAPTER.read(iprot);
                                result.add(unitInfo);
                            }
                            iprot.readListEnd();
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 1:
                        if (field.typeId == TType.STRUCT) {
                            bizException = BizException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 2:
                        if (field.typeId == TType.STRUCT) {
                            beLogicException = BELogicException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    default:
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    @Override
    public BBFinishInfo updateUserUnits(Integer courseId,
                                        List<UserUnit> unitsStatus) throws Exception {
        // Sends the course id together with a list of UserUnit structs to update_learn_status, and
        // returns the BBFinishInfo struct from the reply.
        return (BBFinishInfo) execute(new UpdateLearnStatusCall(courseId, unitsStatus));
    }

    /**
     * Request for update_learn_status with an I32 and a list of structs, and a struct result.
     */
    private static final class UpdateLearnStatusCall extends MethodCall<BBFinishInfo> {

        private final Integer courseId;

        /**
         * Kept by reference as given. Its size and elements are read only when send runs.
         */
        private final List<UserUnit> unitsStatus;

        @Override
        protected BBFinishInfo receive(Protocol iprot, MessageMetadata header) throws Exception {
            return readResult(iprot, header);
        }

        UpdateLearnStatusCall(Integer courseId, List<UserUnit> unitsStatus) {
            // Both arguments are checked in order, so a null course id is reported before a null
            // list.
            super("update_learn_status", TMessageType.CALL, NO_CALLBACK);
            if (courseId == null) {
                throw new NullPointerException("course_id");
            }
            this.courseId = courseId;
            if (unitsStatus == null) {
                throw new NullPointerException("units_status");
            }
            this.unitsStatus = unitsStatus;
        }

        @Override
        protected void send(Protocol oprot) throws IOException {
            oprot.writeStructBegin("args");
            oprot.writeFieldBegin("course_id", 1, TType.I32);
            // The course id goes first as I32 field 1, and the unit list follows as field 2.
            oprot.writeI32(this.courseId.intValue());
            oprot.writeFieldEnd();
            oprot.writeFieldBegin("units_status", 2, TType.LIST);
            // For three units, the header carries STRUCT and 3, followed by three complete
            // structs, each with its own stop marker.
            oprot.writeListBegin(TType.STRUCT, this.unitsStatus.size());
            for (UserUnit unit : this.unitsStatus) {
                // The adapter writes each unit whole. The loop writes exactly size() elements,
                // matching the count in the list header.
                UserUnit.ADAPTER.write(oprot, unit);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Reads a BBFinishInfo struct from field 0, with the usual exception priority for fields 1
         * and 2.
         */
        protected BBFinishInfo readResult(Protocol iprot, MessageMetadata header) throws Exception {
            iprot.readStructBegin();
            BizException bizException = null;
            BELogicException beLogicException = null;
            BBFinishInfo result = null;
            while (true) {
                FieldMetadata field = iprot.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    iprot.readStructEnd();
                    if (result != null) {
                        return result;
                    } else if (bizException != null) {
                        throw bizException;
                    } else if (beLogicException != null) {
                        throw beLogicException;
                    } else {
                        throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
                    }
                }
                switch (field.fieldId) {
                    case 0:
                        if (field.typeId == TType.STRUCT) {
                            result = BBFinishInfo.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 1:
                        if (field.typeId == TType.STRUCT) {
                            bizException = BizException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 2:
                        if (field.typeId == TType.STRUCT) {
                            beLogicException = BELogicException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    default:
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    @Override
    public Integer deleteCoursePlan(Integer courseId) throws Exception {
        // Sends the course id in a delete_course_plan request and returns the integer from field
        // 0.
        return (Integer) execute(new DeleteCoursePlanCall(courseId));
    }

    /**
     * Request for delete_course_plan with one I32 argument and an integer result.
     */
    private static final class DeleteCoursePlanCall extends MethodCall<Integer> {

        private final Integer courseId;

        @Override
        protected Integer receive(Protocol iprot, MessageMetadata header) throws Exception {
            return readResult(iprot, header);
        }

        DeleteCoursePlanCall(Integer courseId) {
            // A null course id is rejected with message course_id before any I/O.
            super("delete_course_plan", TMessageType.CALL, NO_CALLBACK);
            if (courseId == null) {
                throw new NullPointerException("course_id");
            }
            this.courseId = courseId;
        }

        @Override
        protected void send(Protocol oprot) throws IOException {
            oprot.writeStructBegin("args");
            oprot.writeFieldBegin("course_id", 1, TType.I32);
            // Unboxed after the constructor's null check, and written as I32 field 1.
            oprot.writeI32(this.courseId.intValue());
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * An I32 in field 0 is returned even when it is 0; only its absence leads to an exception
         * or MISSING_RESULT.
         */
        protected Integer readResult(Protocol iprot, MessageMetadata header) throws Exception {
            iprot.readStructBegin();
            BizException bizException = null;
            BELogicException beLogicException = null;
            Integer result = null;
            while (true) {
                FieldMetadata field = iprot.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    iprot.readStructEnd();
                    if (result != null) {
                        return result;
                    } else if (bizException != null) {
                        throw bizException;
                    } else if (beLogicException != null) {
                        throw beLogicException;
                    } else {
                        throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
                    }
                }
                switch (field.fieldId) {
                    case 0:
                        if (field.typeId == TType.I32) {
                            result = iprot.readI32();
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 1:
                        if (field.typeId == TType.STRUCT) {
                            bizException = BizException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 2:
                        if (field.typeId == TType.STRUCT) {
                            beLogicException = BELogicException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    default:
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    @Override
    public ApkVersionInfo checkApkVersion(Integer currentVersion) throws Exception {
        // Sends the client's current version number in a check_apk_version request and returns the
        // ApkVersionInfo struct from the reply.
        return (ApkVersionInfo) execute(new CheckApkVersionCall(currentVersion));
    }

    /**
     * Request for check_apk_version with one I32 argument and a struct result.
     */
    private static final class CheckApkVersionCall extends MethodCall<ApkVersionInfo> {
        private final Integer currentVersion;

        @Override
        protected ApkVersionInfo receive(Protocol iprot, MessageMetadata header) throws Exception {
            return readResult(iprot, header);
        }

        CheckApkVersionCall(Integer currentVersion) {
            // A null version is rejected with message current_version.
            super("check_apk_version", TMessageType.CALL, NO_CALLBACK);
            if (currentVersion == null) {
                throw new NullPointerException("current_version");
            }
            this.currentVersion = currentVersion;
        }

        @Override
        protected void send(Protocol oprot) throws IOException {
            oprot.writeStructBegin("args");
            oprot.writeFieldBegin("current_version", 1, TType.I32);
            // The version is written as a 32-bit value in field 1; for version 17, field 1 carries
            // I32 17.
            oprot.writeI32(this.currentVersion.intValue());
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Field 0 is decoded through ApkVersionInfo.ADAPTER; a non-struct field 0 is skipped.
         */
        protected ApkVersionInfo readResult(Protocol iprot, MessageMetadata header)
                throws Exception {
            iprot.readStructBegin();
            BizException bizException = null;
            BELogicException beLogicException = null;
            ApkVersionInfo result = null;
            while (true) {
                FieldMetadata field = iprot.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    iprot.readStructEnd();
                    if (result != null) {
                        return result;
                    } else if (bizException != null) {
                        throw bizException;
                    } else if (beLogicException != null) {
                        throw beLogicException;
                    } else {
                        throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
                    }
                }
                switch (field.fieldId) {
                    case 0:
                        if (field.typeId == TType.STRUCT) {
                            result = ApkVersionInfo.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 1:
                        if (field.typeId == TType.STRUCT) {
                            bizException = BizException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 2:
                        if (field.typeId == TType.STRUCT) {
                            beLogicException = BELogicException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    default:
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    @Override
    public Integer saveUnitScore(UnitScore unitScores) throws Exception {
        // The UnitScore struct is sent in an update_unit_evaluate request, and the Integer from
        // field 0 is returned.
        return (Integer) execute(new UpdateUnitScoresCall(unitScores));
    }

    /**
     * Request for update_unit_evaluate with one struct argument and an integer result.
     */
    private static final class UpdateUnitScoresCall extends MethodCall<Integer> {

        private final UnitScore unitScores;

        @Override
        protected Integer receive(Protocol iprot, MessageMetadata header) throws Exception {
            return readResult(iprot, header);
        }

        UpdateUnitScoresCall(UnitScore unitScores) {
            // update_unit_evaluate is the name the server dispatches on. A null struct is then
            // rejected with message unit_scores.
            super("update_unit_evaluate", TMessageType.CALL, NO_CALLBACK);
            if (unitScores == null) {
                throw new NullPointerException("unit_scores");
            }
            this.unitScores = unitScores;
        }

        @Override
        protected void send(Protocol oprot) throws IOException {
            oprot.writeStructBegin("args");
            // The struct is framed as field 1 of type STRUCT, and its adapter writes the body
            // including its stop marker.
            oprot.writeFieldBegin("unit_scores", 1, TType.STRUCT);
            UnitScore.ADAPTER.write(oprot, this.unitScores);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Same integer decoding as the other calls: the result takes priority over a BizException,
         * which takes priority over a BELogicException.
         */
        protected Integer readResult(Protocol iprot, MessageMetadata header) throws Exception {
            iprot.readStructBegin();
            BizException bizException = null;
            BELogicException beLogicException = null;
            Integer result = null;
            while (true) {
                FieldMetadata field = iprot.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    iprot.readStructEnd();
                    if (result != null) {
                        return result;
                    } else if (bizException != null) {
                        throw bizException;
                    } else if (beLogicException != null) {
                        throw beLogicException;
                    } else {
                        throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
                    }
                }
                switch (field.fieldId) {
                    case 0:
                        if (field.typeId == TType.I32) {
                            // The int read here autoboxes into the slot and is returned at STOP,
                            // even when its value is 0.
                            result = iprot.readI32();
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 1:
                        if (field.typeId == TType.STRUCT) {
                            bizException = BizException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    case 2:
                        if (field.typeId == TType.STRUCT) {
                            beLogicException = BELogicException.ADAPTER.read(iprot);
                            break;
                        }
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                    default:
                        ProtocolUtil.skip(iprot, field.typeId);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }
}
